/*
 * Starts crafting the player's chosen item: it does nothing without one, asks to confirm the
 * owner's cost when Player.isReady() holds, and otherwise shows a message.
 */
package unnamed;

final class CraftAction implements Action {
   final TabbedMenuScreen owner;

   CraftAction(TabbedMenuScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      if(GameCanvas.screen.player.craftItem != null) {
         if(Player.isReady()) {
            GameCanvas.showConfirm((new StringBuffer("")).append(this.owner.cost).append(" ").append("").append("").toString(), new ConfirmCraftAction(this), new CancelCraftAction());
         } else {
            // The message text is only non-empty when the active tab is CRAFT.
            GameCanvas.showMessage(TabbedMenuScreen.screenTypes[TabbedMenuScreen.screenIndex] != TabbedMenuScreen.CRAFT?"":"Ch\u01b0a \u0111\u1eb7t luy\u1ec7n kim d\u01b0\u1ee3c");
         }

      }
   }
}
