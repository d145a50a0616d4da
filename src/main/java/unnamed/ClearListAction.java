/*
 * Empties the list's row store and its items Vector, then refreshes the list so it shows the empty
 * state.
 */
package unnamed;

final class ClearListAction
        implements Action {

    private ItemList list;

    ClearListAction(ItemList owner) {
        this.list = owner;
    }

    public final void run() {
        ItemList.getRows(this.list).clear();
        this.list.items.removeAllElements();
        this.list.refresh();
    }
}
