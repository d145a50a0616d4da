/*
 * Menu command that paints an item icon instead of its label; the icon id is 1000 plus
 * icons[index], read at each paint, so later changes to the array show up.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class IconCommand extends MenuCommand {
   private final short[] icons;
   private final int index;

   IconCommand(String label, Action action, short[] icons, int index) {
      super(label, action);
      this.icons = icons;
      this.index = index;
   }

   public final void paint(Graphics graphics, int x, int y) {
      ItemRenderer.drawIcon(graphics, (short)(1000 + this.icons[this.index]), x, y);
   }
}
