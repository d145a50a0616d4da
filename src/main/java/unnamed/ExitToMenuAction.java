/*
 * Sends Connection.EXIT with no payload, then closes the menu.
 */
package unnamed;

final class ExitToMenuAction
        implements Action {

    public final void run() {
        Connection.instance().send(Connection.EXIT, null);
        Game.closeMenu();
    }
}
