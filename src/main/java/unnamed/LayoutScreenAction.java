/*
 * Re-lays out the current game screen.
 */
package unnamed;

final class LayoutScreenAction implements Action {
   public final void run() {
      GameCanvas.screen.layout();
   }
}
