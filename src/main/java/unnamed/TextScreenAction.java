package unnamed;

/** Closes the text screen and goes back to the world. */
final class TextScreenAction implements Action {
   private final TextScreen owner;

   TextScreenAction(TextScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      if (BaseScreen.current() == this.owner) {
         GameCanvas.screen.show();
      }
   }
}
