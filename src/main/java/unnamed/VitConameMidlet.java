package unnamed;

import javak.microedition.midlet.MiDlet;

/**
 * The MIDlet the host loads: it reads the data tables, creates the canvas with the world and the
 * player, connects to the game server and shows the canvas.
 */
public final class VitConameMidlet extends MiDlet {
   protected void startApp() {
      if (this.game == null) {
         Delay.load();
         SlotStorage.load();
         this.game = new Game();
         Connection.instance().open(this.getAppProperty("server-host"), this.getAppProperty("server-port"));
         new Thread((Game) this.game).start();
      }
      this.display.setCurrent(this.game);
   }

   protected void pauseApp() {
   }

   protected void destroyApp(boolean unconditional) {
   }

   public static void openUrl(String url) {
      try {
         instance.platformRequest(url);
         new MenuSelectAction(3).execute();
      } catch (Exception e) {
         System.out.println(e);
      }
   }
}
