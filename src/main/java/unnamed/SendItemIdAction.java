/*
 * Sends the id of the entry at ItemList.selectedIndex to the server as a message of type -53
 * carrying that id as a short.
 */
package unnamed;

final class SendItemIdAction
        implements Action {

    private ItemList list;

    SendItemIdAction(ItemList target) {
        this.list = target;
    }

    public final void run() {
        Connection connection = Connection.instance();
        short itemId = ((ItemEntry) this.list.items.elementAt(ItemList.selectedIndex)).id;
        Message message = new Message((byte) -53);
        // A failure while writing the id is only printed; the message is still sent afterwards.
        try {
            message.writer().writeShort(itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.session.sendMessage(message);
    }
}
