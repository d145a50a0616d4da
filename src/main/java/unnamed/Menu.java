package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** A list of MenuItems over the screen: up and down move, fire or the left soft key choose, the right soft key closes. */
public class Menu {
   public Vector items;
   public int selectedIndex;
   int x;
   int y;
   int width;
   int height;

   public final void showMenu(Vector items, int selected) {
      this.items = items;
      this.selectedIndex = selected;
      this.layout();
   }

   /** Centres the menu, as wide as its longest label. */
   public final void layout() {
      this.width = 80;
      for (int i = 0; i < this.items.size(); i++) {
         this.width = Math.max(this.width, GameFont.plainFont.width(((MenuItem) this.items.elementAt(i)).label) + 20);
      }
      this.height = this.items.size() * 16 + 8;
      this.x = (GameCanvas.screenWidth - this.width) / 2;
      this.y = Math.max(0, (GameCanvas.screenHeight - this.height) / 2);
   }

   public final boolean isOpen() {
      return this.items != null;
   }

   /** The popup closes by leaving GameCanvas.popup; the game menu drops its items. */
   public final void close() {
      if (GameCanvas.popup == this) {
         GameCanvas.popup = null;
      } else {
         this.items = null;
      }
   }

   public final void onKey(int key) {
      if (key == 2 || key == 8) {
         this.selectedIndex = (this.selectedIndex + (key == 2 ? this.items.size() - 1 : 1)) % this.items.size();
      } else if (key == 5 || key == Game.LEFT_SOFT) {
         Action action = ((MenuItem) this.items.elementAt(this.selectedIndex)).action;
         this.close();
         action.execute();
      } else if (key == Game.RIGHT_SOFT) {
         this.close();
      }
   }

   public final void paint(Graphics g) {
      Vector items = this.items;
      if (items == null) {
         return;
      }
      Drawing.drawPanel(g, this.x, this.y, this.width, this.height);
      for (int i = 0; i < items.size(); i++) {
         if (i == this.selectedIndex) {
            g.setColor(0x805020);
            g.fillRect(this.x + 4, this.y + 4 + i * 16, this.width - 8, 16);
         }
         GameFont.plainFont.drawString(g, ((MenuItem) items.elementAt(i)).label, this.x + 10, this.y + 6 + i * 16, 0);
      }
   }
}
