/*
 * Re-lays out the shared popup screen, then clears the active popup.
 */
package unnamed;

final class ResetPopupAction implements Action {
   public final void run() {
      PopupScreen.getInstance().layout();
      GameCanvas.popup = null;
   }
}
