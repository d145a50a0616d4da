package unnamed;

public final class AutoAttackToggle implements Action, Runnable {
	public static boolean enabled;

	public final void execute() {
		if (enabled = !enabled) {
			new Thread(this).start();
		}
		new AutoMenu().execute();
		Game.menu.selectedIndex = 3;
	}

	public final void run() {
		while (enabled) {
			if (Game.scene.focused != null && ((Entity) Game.scene.focused).state == 0) {
				Game.player.attack(true);
			}
			try {
				Thread.sleep(100L);
			} catch (Exception e) {}
		}
	}
}
