package unnamed;

/** Cancels a dialog: nothing is sent, the keys are let go. */
final class CancelAction2 implements Action {
   public final void run() {
      GameCanvas.refresh();
   }
}
