package unnamed;

/** Closes the popup and the dialog that asked. */
final class ClosePopupAction implements Action {
   public final void run() {
      GameCanvas.popup = null;
      GameCanvas.refresh();
   }
}
