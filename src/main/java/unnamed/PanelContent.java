package unnamed;

/** Closes the open panel. */
final class PanelContent implements Action {
   public final void run() {
      Game.activePanel = null;
   }
}
