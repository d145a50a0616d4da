/*
 * Asks the player to confirm the trade; accepting runs AcceptTradeAction and refusing runs
 * DeclineTradeAction.
 */
package unnamed;

final class AskTradeAction implements Action {
   public final void run() {
      GameCanvas.showConfirm("B\u1ea1n th\u1eadt s\u1ef1 mu\u1ed1n trao \u0111\u1ed5i", new AcceptTradeAction(), new DeclineTradeAction());
   }
}
