package unnamed;

/** Crafts the player's craft item: the server is asked. */
final class ConfirmCraftAction implements Action {
   private final CraftAction owner;

   ConfirmCraftAction(CraftAction owner) {
      this.owner = owner;
   }

   public final void run() {
      Connection.instance().send(Connection.CRAFT, new Integer(GameCanvas.screen.player.craftItem.itemId));
      this.owner.owner.layout();
   }
}
