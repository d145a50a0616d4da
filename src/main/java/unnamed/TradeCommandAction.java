package unnamed;

/** After the trade is accepted, the centre soft key closes the deal. */
final class TradeCommandAction implements Action {
   public final void run() {
      Connection.instance().send(Connection.TRADE_DONE, null);
   }
}
