/*
 * Shows a titled list over the world screen: the constructor hands the list to its panel, makes
 * the right soft key go forward to GameCanvas.screen and refreshes the list, onKey moves the
 * shared ItemList.selectedIndex, and paint draws the world, then the list, then the base screen on
 * top.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** A titled screen with a list: up and down move the highlight; right soft key goes back to the world. */
public class MenuScreen extends BaseScreen {
   public Panel panel = new Panel();
   protected String title;

   public MenuScreen(String title, ItemList list) {
      this.title = title;
      this.panel.list = list;
      this.rightCommand = new MenuCommand("Đóng", new ForwardAction(GameCanvas.screen));
      list.refresh();
   }

   public boolean onKey(int key) {
      if ((key == 2 || key == 8) && this.panel.list.items.size() > 0) {
         // Adding size - 1 steps up with wraparound: with 5 rows, 0 becomes (0 + 4) % 5 = 4, and
         // stepping down from 4 gives 0; the size check above keeps the modulo from dividing by
         // zero.
         ItemList.selectedIndex = (ItemList.selectedIndex + (key == 2 ? this.panel.list.items.size() - 1 : 1)) % this.panel.list.items.size();
         return true;
      }
      return super.onKey(key);
   }

   public final void paint(Graphics graphics) {
      GameCanvas.screen.paint(graphics);
      this.paintList(graphics);
      super.paint(graphics);
   }

   protected void paintList(Graphics graphics) {
      Drawing.drawPanel(graphics, 10, 10, GameCanvas.screenWidth - 20, GameCanvas.screenHeight - 20 - bottomMargin);
      GameFont.titleFont.drawString(graphics, this.title, GameCanvas.screenWidth / 2, 14, 2);
      Vector rows = ItemList.getRows(this.panel.list);
      for (int i = 0; i < rows.size(); i++) {
         if (i == ItemList.selectedIndex) {
            graphics.setColor(0x805020);
            graphics.fillRect(14, 34 + i * 16, GameCanvas.screenWidth - 28, 16);
         }
         (this.panel.list.items.elementAt(i) == this.panel.list.selected ? GameFont.fonts[0] : GameFont.plainFont).drawString(graphics, (String) rows.elementAt(i), 20, 36 + i * 16, 0);
      }
   }
}
