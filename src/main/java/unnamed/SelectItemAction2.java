package unnamed;

/**
 * Action that reads the static ItemList.selectedIndex, which must be a valid index into this list.
 */
final class SelectItemAction2
        implements Action {

    private ItemList list;

    SelectItemAction2(ItemList owner) {
        this.list = owner;
    }

    public final void run() {
        this.list.select(this.list.items.elementAt(ItemList.selectedIndex));
    }
}
