package unnamed;

/** Cancels a dialog: nothing is sent, the keys are let go. */
final class CancelDialogAction implements Action {
   public final void run() {
      GameCanvas.refresh();
   }
}
