package unnamed;

import javax.microedition.lcdui.Graphics;

/** Draws an icon of the icon sheet centred on (x, y). */
public final class ItemRenderer {
   public static void drawIcon(Graphics g, short iconId, int x, int y) {
      Icons.sheet.drawFrame(iconId, x, y, 0, Graphics.VCENTER | Graphics.HCENTER, g);
   }
}
