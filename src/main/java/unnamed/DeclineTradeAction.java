package unnamed;

/** Declines a trade: the question closes and nothing is sent. */
final class DeclineTradeAction implements Action {
   public final void run() {
      GameCanvas.refresh();
   }
}
