package unnamed;

public final class AutoAttackToggle implements Action, Runnable {
	public static volatile boolean enabled;
	private static volatile Thread worker;

	public final void execute() {
		if (enabled = !enabled) {
			(worker = new Thread(this)).start();
		}
		new AutoMenu().execute();
		Game.menu.selectedIndex = 3;
	}

	public final void run() {
		while (enabled && worker == Thread.currentThread()) {
			if (Game.scene.focused != null && Game.scene.focused.state == 0) {
				Game.player.attack(true);
			}
			try {
				Thread.sleep(100L);
			} catch (Exception e) {}
		}
	}
}
