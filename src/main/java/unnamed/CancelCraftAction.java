package unnamed;

/** Gives up crafting: nothing is sent. */
final class CancelCraftAction implements Action {
   public final void run() {
      GameCanvas.refresh();
   }
}
