package unnamed;

/** The one popup menu, shown over the world as GameCanvas.popup. */
public final class PopupScreen extends Menu {
   private static PopupScreen instance;

   public static PopupScreen getInstance() {
      return instance == null ? (instance = new PopupScreen()) : instance;
   }
}
