/*
 * Copies the chosen mode into GameScreen.mode and re-lays out the screen so it takes effect.
 */
package unnamed;

final class SelectModeAction implements Action {
   private ModeMenu source;

   SelectModeAction(ModeMenu source) {
      this.source = source;
   }

   public final void run() {
      GameScreen.mode = this.source.mode;
      GameCanvas.screen.layout();
   }
}
