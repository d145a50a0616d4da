/*
 * Accepts the pending trade through GameService, refreshes the canvas, then rebinds the current
 * menu's left soft key to a no-op and its centre key to TradeCommandAction.
 */
package unnamed;

final class AcceptTradeAction implements Action {
   public final void run() {
      GameService.getInstance().acceptTrade();
      GameCanvas.refresh();
      ((MenuScreen)TabbedMenuScreen.current()).leftCommand = new MenuCommand("", new NoOpAction());
      ((MenuScreen)TabbedMenuScreen.current()).centerCommand = new MenuCommand("", new TradeCommandAction());
   }
}
