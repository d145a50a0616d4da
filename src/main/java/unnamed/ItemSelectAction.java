/*
 * Handles selecting a grid cell on the shop or stall tab: left-hand cells act on the bag (sell, or
 * set a stall price), right-hand cells act on the tab's own list (buy, or change a stall listing).
 */
package unnamed;

final class ItemSelectAction implements Action {
   private TabbedMenuScreen owner;

   ItemSelectAction(TabbedMenuScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      // Each row maps to three list positions; with 6 columns, cell 8 is row 1, column 2, giving
      // bag index 5, while cell 10 (column 4) gives 7, and 7 - 3 = 4 indexes the right-hand list.
      int slot = this.owner.selectedIndex / this.owner.columns * 3 + this.owner.selectedIndex % this.owner.columns;
      if(this.owner.selectedIndex % this.owner.columns < 3) {
         if(slot < SteppedActor.inventory.size()) {
            PlayerItem item = (PlayerItem)SteppedActor.inventory.elementAt(slot);
            if(TabbedMenuScreen.screenTypes[TabbedMenuScreen.screenIndex] == TabbedMenuScreen.SHOP) {
               // Selling passes the item's bonusStat to the shop.
               GameCanvas.screen.shop.sellItem(item.bonusStat);
               return;
            }

            if(TabbedMenuScreen.screenTypes[TabbedMenuScreen.screenIndex] == TabbedMenuScreen.STALL) {
               if(item.forSale) {
                  GameCanvas.showMessage("V\u1eadt ph\u1ea9m \u0111ang \u0111\u01b0\u1ee3c b\u00e1n.");
                  return;
               }

               // An item not yet for sale is priced as a new listing, with -1 standing for no
               // listed id.
               this.owner.askPrice(item, (short)-1);
               return;
            }
         } else if(slot < SteppedActor.inventory.size() + SlotMatrix.listedItems.size() && TabbedMenuScreen.screenTypes[TabbedMenuScreen.screenIndex] == TabbedMenuScreen.STALL) {
            ListedItem listed = (ListedItem)SlotMatrix.listedItems.elementAt(slot - SteppedActor.inventory.size());
            this.owner.askPrice(null, listed.itemId);
            return;
         }
      } else {
         // The menu is hidden before any tab check, so a right-hand cell beyond every list still
         // hides it.
         this.owner.hideMenu();
         PlayerItem item;
         StoredItem stored;
         if(TabbedMenuScreen.screenTypes[TabbedMenuScreen.screenIndex] == TabbedMenuScreen.SHOP && slot - 3 < Player.shopItems.size()) {
            item = (PlayerItem)Player.shopItems.elementAt(slot - 3);
            GameCanvas.screen.shop.buyItem(item.bonusStat);
            return;
         }

         if(TabbedMenuScreen.screenTypes[TabbedMenuScreen.screenIndex] == TabbedMenuScreen.STALL && slot - 3 < this.owner.stallItems.size()) {
            item = null;
            stored = null;
            if(this.owner.stallItems.elementAt(slot - 3) instanceof PlayerItem) {
               item = (PlayerItem)this.owner.stallItems.elementAt(slot - 3);
            } else {
               stored = (StoredItem)this.owner.stallItems.elementAt(slot - 3);
            }

            // Exactly one of item and stored is non-null; a PlayerItem passes id -1, and the call
            // uses price 0 with false as the last flag.
            this.owner.listForSale(item, stored != null?stored.id:-1, 0, false);
         }
      }

   }
}
