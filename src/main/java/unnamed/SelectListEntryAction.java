/*
 * Passes the entry at the static ItemList.selectedIndex to the list's select method.
 */
package unnamed;

final class SelectListEntryAction
        implements Action {

    private ItemList list;

    SelectListEntryAction(ItemList owner) {
        this.list = owner;
    }

    public final void run() {
        this.list.select(this.list.items.elementAt(ItemList.selectedIndex));
    }
}
