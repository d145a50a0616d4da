package unnamed;

/** Ends the program. */
final class ExitAction implements Action {
   public final void run() {
      new MenuSelectAction(3).execute();
   }
}
