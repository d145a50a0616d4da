package unnamed;

public final class AutoHitToggle implements Action, Runnable {
	public static volatile boolean enabled;
	private static volatile Thread worker;

	public final void execute() {
		if (enabled = !enabled) {
			(worker = new Thread(this)).start();
		}
		new AutoMenu().execute();
		Game.menu.selectedIndex = 2;
	}

	public final void run() {
		while (enabled && worker == Thread.currentThread()) {
			if (Game.scene.focused != null) {
				GameService.getInstance().useSkill(Game.scene.focused.id, (byte) 0, (byte) 0, 2000000, 0, -1);
			}
			try {
				Thread.sleep(500L);
			} catch (Exception e) {}
		}
	}
}
