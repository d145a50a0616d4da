package unnamed;

/** Lays the current screen out again after its slots changed. */
public final class Refresher {
   public static void refresh() {
      if (BaseScreen.current() != null) {
         BaseScreen.current().layout();
      }
      GameCanvas.instance.repaint();
   }
}
