/*
 * Opens an info popup for the selected grid cell, placed at that cell's screen position; it uses
 * the same cell-to-index mapping as item selection, with the shop or stall list on the right.
 */
package unnamed;

import java.util.Vector;

final class ShowItemInfoAction implements Action {
   private TabbedMenuScreen owner;

   ShowItemInfoAction(TabbedMenuScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      // the first three columns list the bag, the rest the items of the current tab
      int slot = this.owner.selectedIndex / this.owner.columns * 3 + this.owner.selectedIndex % this.owner.columns;
      if(this.owner.selectedIndex % this.owner.columns < 3) {
         if(slot < SteppedActor.inventory.size()) {
            PlayerItem item;
            if((item = (PlayerItem)SteppedActor.inventory.elementAt(slot)) != null) {
               // The popup's x is column times cellWidth and its y is row times cellHeight minus
               // the scroll offset, so it tracks the scrolled grid.
               TabbedMenuScreen.showItemInfo(this.owner, item, this.owner.itemContext, this.owner.selectedIndex % this.owner.columns * this.owner.cellWidth, this.owner.selectedIndex / this.owner.columns * this.owner.cellHeight - TabbedMenuScreen.scrollY);
            }

            return;
         }

         // Indices past the bag continue into SlotMatrix.listedItems, on either tab.
         if(slot < SteppedActor.inventory.size() + SlotMatrix.listedItems.size()) {
            ListedItem listed = (ListedItem)SlotMatrix.listedItems.elementAt(slot - SteppedActor.inventory.size());
            this.owner.showInfo(listed.item, this.owner.selectedIndex % this.owner.columns * this.owner.cellWidth, this.owner.selectedIndex / this.owner.columns * this.owner.cellHeight - TabbedMenuScreen.scrollY);
            return;
         }
      } else {
         Vector items;
         if(TabbedMenuScreen.screenTypes[TabbedMenuScreen.screenIndex] == TabbedMenuScreen.SHOP) {
            items = Player.shopItems;
         } else {
            items = this.owner.stallItems;
         }

         if(slot - 3 < items.size()) {
            if(items.elementAt(slot - 3) instanceof PlayerItem) {
               PlayerItem item = (PlayerItem)items.elementAt(slot - 3);
               TabbedMenuScreen.showItemInfo(this.owner, item, this.owner.itemContext, this.owner.selectedIndex % this.owner.columns * this.owner.cellWidth, this.owner.selectedIndex / this.owner.columns * this.owner.cellHeight - TabbedMenuScreen.scrollY);
               return;
            }

            // Anything that is not a PlayerItem is cast to StoredItem.
            this.owner.showInfo((StoredItem)items.elementAt(slot - 3), this.owner.selectedIndex % this.owner.columns * this.owner.cellWidth, this.owner.selectedIndex / this.owner.columns * this.owner.cellHeight - TabbedMenuScreen.scrollY);
            return;
         }
      }

   }
}
