/*
 * Shows a server-sent list of slot entries over the world view and keeps one of them selected. Up
 * and down move the selection with wrap-around, and each move calls refresh, which rebuilds the
 * left soft key from every entry's slot icon and the current index and then repaints. The static
 * accessors read or set the selection and expose the list. The index is handed to the soft key
 * only inside refresh, so after setSelected the key shows the old index until refresh runs again.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A list of slots (SlotEntry), opened by the server: up and down move, the left soft key (showing
 * the selected slot's icon) opens the slot menu.
 */
public final class SlotScreen extends BaseScreen {
   /**
    * The Vector is kept exactly as passed in, so the caller's later changes show here; every
    * element is read as a SlotEntry.
    */
   private final Vector slots;
   private int selected;

   public SlotScreen(Vector slots) {
      this.slots = slots;
      // The close key returns to the world screen that was current when this screen was built.
      this.rightCommand = new MenuCommand("Đóng", new ForwardAction(GameCanvas.screen));
      // Builds the left soft key before the first paint.
      refresh(this);
   }

   public static int getSelected(SlotScreen screen) {
      return screen.selected;
   }

   public static void setSelected(SlotScreen screen, int selected) {
      screen.selected = selected;
   }

   public static Vector getSlots(SlotScreen screen) {
      return screen.slots;
   }

   /** Puts the selected slot's icon on the left soft key. */
   public static void refresh(SlotScreen screen) {
      short[] icons = new short[screen.slots.size()];
      for (int i = 0; i < icons.length; i++) {
         icons[i] = ((SlotEntry) screen.slots.elementAt(i)).slot;
      }
      // With no entries there is no slot menu to open, so the left key is removed.
      screen.leftCommand = icons.length == 0 ? null : new IconCommand("", new SlotMenuAction(screen), icons, screen.selected);
      screen.redraw();
   }

   public final void redraw() {
      GameCanvas.instance.repaint();
   }

   public final boolean onKey(int key) {
      if ((key == 2 || key == 8) && this.slots.size() > 0) {
         // Adding size - 1 steps back one place with wrap-around: with 3 slots and selection 0,
         // key 2 gives (0 + 2) % 3 = 2.
         this.selected = (this.selected + (key == 2 ? this.slots.size() - 1 : 1)) % this.slots.size();
         refresh(this);
         return true;
      }
      return super.onKey(key);
   }

   public final void paint(Graphics g) {
      // The world is painted first, so the list panel lies over it.
      GameCanvas.screen.paint(g);
      Drawing.drawPanel(g, 10, 10, GameCanvas.screenWidth - 20, GameCanvas.screenHeight - 20 - bottomMargin);
      for (int i = 0; i < this.slots.size(); i++) {
         SlotEntry slot = (SlotEntry) this.slots.elementAt(i);
         if (i == this.selected) {
            g.setColor(0x805020);
            g.fillRect(14, 16 + i * 20, GameCanvas.screenWidth - 28, 20);
         }
         slot.draw(g, 26, 26 + i * 20);
         GameFont.plainFont.drawString(g, slot.name, 40, 19 + i * 20, 0);
      }
      super.paint(g);
   }
}
