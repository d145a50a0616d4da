/*
 * Puts the shared help text into the single text screen, then brings that screen up.
 */
package unnamed;

/** Shows the help text. */
final class HelpAction implements Action {
   private final Effects owner;

   HelpAction(Effects owner) {
      this.owner = owner;
   }

   public final void run() {
      TextScreen.getInstance().setText(Delay.helpText);
      TextScreen.getInstance().show();
   }
}
