/*
 * Shows entry 0 of the stored category index in the owner's item panel, then closes the menu.
 */
package unnamed;

final class SelectCategoryAction
        implements Action {

    private Effects owner;
    private final int categoryIndex;

    SelectCategoryAction(Effects owner, int index) {
        this.owner = owner;
        this.categoryIndex = index;
    }

    @Override
    public void run() {
        owner.itemPanel.showItem(categoryIndex, 0);
        Game.closeMenu();
    }
}
