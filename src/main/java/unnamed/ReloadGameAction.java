/*
 * Sets connection mode 1, then reloads the game and then its scene.
 */
package unnamed;

final class ReloadGameAction
        implements Action {

    public final void run() {
        Connection.instance().setMode((byte) 1);
        Game.reload();
        Game.scene.reload();
    }
}
