package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A full screen over the world with three soft keys: left, centre (fire) and right. Only one is
 * shown at a time, BaseScreen.current(); none means the world.
 */
public class BaseScreen implements Screen {
   /** The height of the soft-key bar. */
   public static int bottomMargin = 16;
   static BaseScreen current;
   public MenuCommand leftCommand;
   public MenuCommand centerCommand;
   public MenuCommand rightCommand;

   public static BaseScreen current() {
      return current;
   }

   public void show() {
      current = this;
      this.layout();
   }

   public void layout() {
      GameCanvas.instance.repaint();
   }

   public void update() {
   }

   /** Runs the soft key's action; returns whether the key had one. */
   public boolean onKey(int key) {
      MenuCommand command = key == Game.LEFT_SOFT ? this.leftCommand : key == 5 ? this.centerCommand : key == Game.RIGHT_SOFT ? this.rightCommand : null;
      if (command == null) {
         return false;
      }
      command.action.execute();
      return true;
   }

   /** Undoes what was moved or clipped: the graphics covers the whole screen again. */
   public static void whole(Graphics graphics) {
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
      graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
   }

   /** The soft-key bar, with plain labels where given, whatever the graphics was moved or clipped to. */
   public static void paintBar(Graphics graphics, String left, String right) {
      whole(graphics);
      graphics.setColor(0);
      graphics.fillRect(0, GameCanvas.screenHeight - bottomMargin, GameCanvas.screenWidth, bottomMargin);
      if (left != null) {
         GameFont.plainFont.drawString(graphics, left, 2, GameCanvas.screenHeight - 14, 0);
      }
      if (right != null) {
         GameFont.plainFont.drawString(graphics, right, GameCanvas.screenWidth - 2, GameCanvas.screenHeight - 14, 1);
      }
   }

   /** Draws the soft-key bar. */
   public void paint(Graphics graphics) {
      paintBar(graphics, null, null);
      if (this.leftCommand != null) {
         this.leftCommand.paint(graphics, 20, GameCanvas.screenHeight);
      }
      if (this.centerCommand != null) {
         this.centerCommand.paint(graphics, GameCanvas.screenWidth / 2, GameCanvas.screenHeight);
      }
      if (this.rightCommand != null) {
         this.rightCommand.paint(graphics, GameCanvas.screenWidth - 20, GameCanvas.screenHeight);
      }
   }
}
