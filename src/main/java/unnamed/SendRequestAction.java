/*
 * Closes the current menu, then sends the stored code, slot and name through the shared Connection
 * with 0 as the final argument.
 */
package unnamed;

final class SendRequestAction implements Action
{
    private final int code;
    private final String name;
    private final byte slot;

    SendRequestAction(final int code, final byte slot, final String name) {
        this.code = code;
        this.slot = slot;
        this.name = name;
    }

    public final void execute() {
        Game.closeMenu();
        Connection.instance().send(this.code, this.slot, this.name, 0);
    }
}
