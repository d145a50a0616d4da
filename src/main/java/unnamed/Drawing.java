/*
 * Keeps two statics set when the class first loads and two drawing helpers. The effect sheet is
 * null when its image fails to load, because Images.load returns null then.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Shared drawing: the effect sheet, the sprites by map index and the framed panel. */
public final class Drawing {
   public static Resource[] spriteData = new Resource[Delay.MONSTER_KINDS];
   public static Image spriteSheet = Images.load("effects");

   /**
    * drawRect covers width plus one pixels, so width - 1 keeps the outer frame on the fill's edge,
    * and the inner frame sits two pixels in.
    */
   public static void drawPanel(Graphics g, int x, int y, int width, int height) {
      g.setColor(0x102040);
      g.fillRect(x, y, width, height);
      g.setColor(0xc0a060);
      g.drawRect(x, y, width - 1, height - 1);
      g.drawRect(x + 2, y + 2, width - 5, height - 5);
   }

   public static void drawIcon(Graphics g, Image icon, int x, int y, int anchor) {
      if (icon != null) {
         g.drawImage(icon, x, y, anchor);
      }
   }
}
