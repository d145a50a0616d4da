/*
 * Each execute flips enabled and, when it turns on, starts a new worker thread; that worker steers
 * the player toward the focused target every 100 ms until enabled goes false.
 */
package unnamed;

/** Auto walk: while on, the player walks up to the focused target every 100 ms. */
public final class AutoFeatureToggle implements Action, Runnable {
	public static volatile boolean enabled;
	private static volatile Thread worker;

	public final void execute() {
		if (enabled = !enabled) {
			(worker = new Thread(this)).start();
		}
		new AutoMenu().execute();
		Game.menu.selectedIndex = 4;
	}

	public final void run() {
		// Checking worker lets only the newest thread steer, so an older thread still running
		// leaves at its next check.
		while (enabled && worker == Thread.currentThread()) {
			Combatant target = Game.scene.focused;
			Player player = Game.player;
			player.stop();
			if (target != null && Trig.distance(player.posX, player.posY, target.posX, target.posY) > 30) {
				player.velX = Integer.signum(target.posX - player.posX) * 2;
				player.velY = Integer.signum(target.posY - player.posY) * 2;
			}
			try {
				Thread.sleep(100L);
			} catch (Exception e) {}
		}
		Game.player.stop();
	}
}
