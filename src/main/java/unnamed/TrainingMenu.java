/*
 * Lists one category of the player's items in a singleton panel opened in a mode, which the
 * category filters use. open sets the mode, loads a category through showItem and makes this the
 * active panel. Each update then handles one action: up or down moves with wrap-around, fire shows
 * the selected item and its equip detail, and the left soft key opens a five-entry category menu.
 * Any other input goes to handleInput. setOwner must be called first, because the show and
 * category actions are built with the owner.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The training panel: the items of one category of the inventory (0 all, 1 equippable, 2
 * sellable, 3 of the mode's level, 4 horse items of it). Up and down move, fire shows the item,
 * the left soft key picks the category, the right one closes.
 */
public final class TrainingMenu extends Panel {
   private static TrainingMenu instance;
   public String title = "";
   private Effects owner;
   private byte mode;
   private int category;
   private int position;
   private Vector items = new Vector();

   public static TrainingMenu instance() {
      // Created on first use and then shared.
      return instance == null ? (instance = new TrainingMenu()) : instance;
   }

   private TrainingMenu() {
      // The content item's label is what the bottom bar shows next to "Loại".
      this.content = new MenuItem("Đóng", new PanelContent());
   }

   public final void setOwner(Effects owner) {
      this.owner = owner;
   }

   public final void open() {
      this.open((byte) 0, true);
   }

   /** Opens in mode; a fresh open starts again at the first category. */
   public final void open(byte mode, boolean fresh) {
      this.mode = mode;
      this.title = "";
      // A fresh open goes back to category 0; otherwise the category is kept, and the position
      // always returns to 0.
      this.showItem(fresh ? 0 : this.category, 0);
      Game.activePanel = this;
   }

   public final void showItem(int category, int position) {
      this.category = category;
      this.items = category == 0 ? PlayerItem.getAllItems() : category == 1 ? PlayerItem.getEquippableItems(this.mode) : category == 2 ? PlayerItem.getSellableItems() : category == 3 ? PlayerItem.getItemsOfKind(this.mode) : PlayerItem.getHorseItemsOfKind(this.mode);
      // Clamps the position into the list, and to 0 when the list is empty.
      this.position = Math.min(position, Math.max(0, this.items.size() - 1));
   }

   public final void update() {
      boolean[] keys = GameCanvas.keys;
      if ((keys[2] || keys[8]) && this.items.size() > 0) {
         // Adding size - 1 is a step back with wrap-around.
         this.position = (this.position + (keys[2] ? this.items.size() - 1 : 1)) % this.items.size();
      } else if (keys[5] && this.items.size() > 0) {
         PlayerItem item = (PlayerItem) this.items.elementAt(this.position);
         new ShowAction(this.owner, item.itemId).execute();
         TextScrollScreen.getInstance().setContent(item.getEquipDetail(), Delay.getItemInfo(item.itemId).name);
      } else if (keys[Game.LEFT_SOFT]) {
         Vector entries = new Vector();
         for (int i = 0; i < 5; i++) {
            // The menu entries are labelled 0 to 4, one per category, and the current category is
            // preselected.
            entries.addElement(new MenuItem(String.valueOf(i), new SelectCategoryAction(this.owner, i)));
         }
         Game.menu.showMenu(entries, this.category);
      } else {
         // Unhandled input returns without refreshing; only the branches above repaint.
         this.handleInput();
         return;
      }
      GameCanvas.refresh();
   }

   public final void paint(Graphics g) {
      Drawing.drawPanel(g, 10, 10, GameCanvas.screenWidth - 20, GameCanvas.screenHeight - 20 - BaseScreen.bottomMargin);
      GameFont.titleFont.drawString(g, this.title + " " + this.category, GameCanvas.screenWidth / 2, 14, 2);
      for (int i = 0; i < this.items.size(); i++) {
         PlayerItem item = (PlayerItem) this.items.elementAt(i);
         if (i == this.position) {
            g.setColor(0x805020);
            g.fillRect(14, 34 + i * 20, GameCanvas.screenWidth - 28, 20);
         }
         item.draw(g, 26, 44 + i * 20);
         GameFont.plainFont.drawString(g, Delay.getItemInfo(item.itemId).name, 40, 38 + i * 20, 0);
      }
      BaseScreen.paintBar(g, "Loại", this.content.label);
   }
}
