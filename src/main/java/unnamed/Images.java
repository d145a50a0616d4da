package unnamed;

import javax.microedition.lcdui.Image;

/** Loads images from the jar: a name without a slash is a PNG at the top. */
public final class Images {
   public static Image load(String name) {
      try {
         return Image.createImage(name.startsWith("/") ? name : "/" + name + ".png");
      } catch (Exception e) {
         System.out.println("image " + name + ": " + e);
         return null;
      }
   }
}
