/*
 * Raises the shop amount of one item by one through the owning GameScreen, then closes the popup.
 */
package unnamed;

final class IncreaseAction implements Action {
   private GameScreen owner;
   private final short itemId;

   IncreaseAction(GameScreen owner, short itemId) {
      this.owner = owner;
      this.itemId = itemId;
   }

   public final void run() {
      this.owner.shop.changeAmount(this.itemId, 1);
      GameCanvas.popup = null;
   }
}
