/*
 * Plain holder for an icon's screen rectangle, image, item id, time stamp and cooldown; it has no
 * behaviour.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class IconEntry {
   public int left;
   public int top;
   public int width;
   public int height;
   public Image icon;
   public short itemId;
   long timeStamp;
   public int cooldown;
}
