/*
 * Reads a price from the dialog and lists the item for sale at that amount; empty input and
 * negative numbers are ignored, while zero is accepted.
 */
package unnamed;

final class PriceInputAction implements Action {
   private TabbedMenuScreen owner;
   private final PlayerItem item;
   private final short index;

   PriceInputAction(TabbedMenuScreen owner, PlayerItem item, short index) {
      this.owner = owner;
      this.item = item;
      this.index = index;
   }

   public final void run() {
      try {
         String text;
         if((text = GameCanvas.dialog.input.getText()).equals("")) {
            return;
         }

         int amount;
         if((amount = Integer.parseInt(text)) < 0) {
            return;
         }

         // Unlike the stall's own re-listing, this call passes true as the last flag.
         this.owner.listForSale(this.item, this.index, amount, true);
      } catch (Exception e) {
         GameCanvas.showMessage("");
      }

   }
}
