/*
 * Shows the bag and one tab (craft, shop, stall or skills) side by side in a six-column grid, with
 * a highlighted cell given by selectedIndex. A cell maps to a list index as row * 3 + column % 3:
 * the left three columns index the inventory followed by the listed items, and the right three
 * index the tab's list. Keys 1 and 3 switch the tab and call layout, which rebuilds the list, the
 * soft keys and the craft choice. Moves update the scroll and the craft item. An info popup stays
 * open until the next key or hideMenu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The bag with a tab beside it: craft (21), shop (22), stall (23) or skills (24). The grid has six
 * columns: the first three hold the bag, then the listed items; the last three the tab's items.
 * Keys 1 and 3 change the tab.
 */
public final class TabbedMenuScreen extends MenuScreen {
   public static final int CRAFT = 21;
   public static final int SHOP = 22;
   public static final int STALL = 23;
   public static final int SKILLS = 24;
   /**
    * The order of this array is the order that keys 1 and 3 step through, and screenIndex indexes
    * into it.
    */
   public static int[] screenTypes = new int[]{CRAFT, SHOP, STALL, SKILLS};
   private static String[] titles = new String[]{"Luyện kim", "Cửa hàng", "Sạp hàng", "Kỹ năng"};
   /**
    * These are static, so the last tab and scroll are still in place when the screen is opened
    * again.
    */
   public static int screenIndex;
   public static int scrollY;
   public static Vector stallItems = new Vector();
   /**
    * A cell number in the grid, or a row in the skills list.
    */
   public int selectedIndex;
   public int columns = 6;
   public int cellWidth = 24;
   public int cellHeight = 24;
   /**
    * A fifth of the craft item's catalogue price; for example, a price of 1000 gives a cost of
    * 200.
    */
   public int cost;
   /** Whether item info shows the resale price (in the shop). */
   public boolean itemContext;
   private String[] info;
   private int infoX;
   private int infoY;

   public TabbedMenuScreen() {
      super("", new ItemList());
   }

   /** Opens the screen at the tab of the given type. */
   public static TabbedMenuScreen open(int type) {
      // If type is not in screenTypes, the previous tab stays selected.
      for (int i = 0; i < screenTypes.length; i++) {
         if (screenTypes[i] == type) {
            screenIndex = i;
         }
      }
      TabbedMenuScreen screen = new TabbedMenuScreen();
      screen.show();
      return screen;
   }

   /** Sets the tab's soft keys and list. */
   public final void layout() {
      int type = screenTypes[screenIndex];
      this.itemContext = type == SHOP;
      this.title = titles[screenIndex];
      // The shop tab lists Player.shopItems; every other tab lists the stall items.
      this.panel.list.items = type == SHOP ? Player.shopItems : this.stallItems;
      this.panel.list.refresh();
      Vector entries = new Vector();
      entries.addElement(new MenuItem("Xem", new ShowItemInfoAction(this)));
      entries.addElement(new MenuItem("Làm mới", new RefreshShopAction(this)));
      if (type == SHOP) {
         entries.addElement(new MenuItem("Số lượng", new Action() {
            public void run() {
               // Turns a right-side cell into a shop index. For example, cell 10 is row 1, column
               // 4, so the index is 1 * 3 + 4 - 3 = 4.
               int slot = selectedIndex / columns * 3 + selectedIndex % columns - 3;
               if (selectedIndex % columns >= 3 && slot < Player.shopItems.size()) {
                  GameCanvas.screen.showAmounts(((PlayerItem) Player.shopItems.elementAt(slot)).bonusStat);
               }
            }
         }));
      }
      if (type == STALL) {
         entries.addElement(new MenuItem("Trao đổi", new AskTradeAction()));
      }
      this.leftCommand = new MenuCommand("Menu", new SubMenu(this, entries));
      // Fire crafts on the craft tab, learns on the skills tab and selects an item on the others.
      this.centerCommand = new MenuCommand("", type == CRAFT ? new CraftAction(this) : type == SKILLS ? (Action) new LearnSkillAction(this) : new ItemSelectAction(this));
      // Sets the craft item from the current cell before the base layout runs.
      this.selectCraftItem();
      super.layout();
   }

   /** On the craft tab the highlighted bag item is the one to craft; it costs a fifth of its price. */
   private void selectCraftItem() {
      // Turns a left-side cell into a bag index. For example, cell 8 is row 1, column 2, so the
      // index is 5.
      int slot = this.selectedIndex / this.columns * 3 + this.selectedIndex % this.columns;
      // Outside the craft tab, or on a cell past the inventory, the previous craftItem and cost
      // are left as they were.
      if (screenTypes[screenIndex] == CRAFT && this.selectedIndex % this.columns < 3 && slot < SteppedActor.inventory.size()) {
         GameCanvas.screen.player.craftItem = (PlayerItem) SteppedActor.inventory.elementAt(slot);
         this.cost = GameCanvas.screen.player.craftItem.getItem().price / 5;
      }
   }

   public final boolean onKey(int key) {
      // Any key closes the info popup.
      this.info = null;
      if (key == 1 || key == 3) {
         screenIndex = (screenIndex + (key == 1 ? screenTypes.length - 1 : 1)) % screenTypes.length;
         // A new tab starts at its first cell.
         this.selectedIndex = 0;
         this.layout();
         return true;
      }
      boolean skills = screenTypes[screenIndex] == SKILLS;
      // The skills tab is a one-column list, so up and down step by 1 there and by a whole row in
      // the grid; left and right always step by 1, and every other key gives 0.
      int step = key == 2 ? (skills ? -1 : -this.columns) : key == 8 ? (skills ? 1 : this.columns) : key == 4 ? -1 : key == 6 ? 1 : 0;
      if (step == 0) {
         return super.onKey(key);
      }
      // The index never drops below 0; only the skills tab also caps it, at the last skill.
      this.selectedIndex = Math.max(0, this.selectedIndex + step);
      if (skills) {
         this.selectedIndex = Math.min(this.selectedIndex, SkillTable.levels.length - 1);
      }
      int row = this.selectedIndex / this.columns;
      // Scrolls up when the selected row's top is above the view.
      scrollY = Math.max(0, Math.min(scrollY, row * this.cellHeight));
      // Scrolls down when the row's bottom is below the visible height. For example, with a screen
      // height of 220 and a bottom margin of 20 the view is 140, and row 6 ends at 168, so scrollY
      // becomes at least 28.
      scrollY = Math.max(scrollY, (row + 1) * this.cellHeight - (GameCanvas.screenHeight - 60 - bottomMargin));
      this.selectCraftItem();
      return true;
   }

   public final void askPrice(PlayerItem item, short id) {
      TextInput.ask("Giá bán", new PriceInputAction(this, item, id), javax.microedition.lcdui.TextField.NUMERIC);
   }

   /** Lists item (or the listed item with listing id) at price, or takes it (or the stall's stored item with id) off the stall. */
   public final void listForSale(PlayerItem item, short id, int price, boolean list) {
      // Removing the item before adding it back moves it to the end of the stall list and never
      // adds it twice; delisting also clears its sell price.
      if (item != null) {
         item.forSale = list;
         item.sellPrice = list ? price : 0;
         this.stallItems.removeElement(item);
         if (list) {
            this.stallItems.addElement(item);
         }
      }
      for (int i = 0; i < SlotMatrix.listedItems.size(); i++) {
         ListedItem listed = (ListedItem) SlotMatrix.listedItems.elementAt(i);
         // When item is null, id is matched against the listing's itemId when listing and against
         // the stored item's own id when delisting.
         if (item == null && (list ? listed.itemId : listed.item.id) == id) {
            listed.item.price = price;
            this.stallItems.removeElement(listed.item);
            if (list) {
               this.stallItems.addElement(listed.item);
            }
         }
      }
      GameCanvas.refresh();
      this.layout();
   }

   public static void showItemInfo(TabbedMenuScreen owner, PlayerItem item, boolean resale, int x, int y) {
      owner.showText(item.getDescription(resale), x, y);
   }

   public final void showInfo(StoredItem item, int x, int y) {
      ItemInfo info = Delay.getItemInfo(item.templateId);
      // A positive stored price overrides the catalogue price.
      this.showText(info.name + "\nGiá: " + Game.formatMoney(item.price > 0 ? item.price : info.price), x, y);
   }

   private void showText(String text, int x, int y) {
      // Wrapped lines begin with a space, so drawCoded does not read a leading digit in them as a
      // colour code.
      this.info = GameFont.plainFont.wrap(text, 110, " ");
      // Keeps the 120 px popup inside the screen; it opens 40 px below y and is pulled up so that
      // all of its lines fit.
      this.infoX = Math.min(x, GameCanvas.screenWidth - 120);
      this.infoY = Math.max(0, Math.min(y + 40, GameCanvas.screenHeight - this.info.length * 13 - 10));
   }

   public final void hideMenu() {
      this.info = null;
   }

   protected final void paintList(Graphics g) {
      Drawing.drawPanel(g, 4, 4, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 8 - bottomMargin);
      GameFont.titleFont.drawString(g, this.title, GameCanvas.screenWidth / 2, 8, 2);
      g.setClip(8, 30, GameCanvas.screenWidth - 16, GameCanvas.screenHeight - 40 - bottomMargin);
      // After the translate, cells are drawn in grid coordinates with the scroll applied, and the
      // clip keeps them below the title.
      g.translate(12, 32 - scrollY);
      if (screenTypes[screenIndex] == SKILLS) {
         for (int i = 0; i < Player.skillLevels.length && i < SkillTable.levels.length; i++) {
            (i == this.selectedIndex ? GameFont.fonts[0] : GameFont.plainFont).drawString(g, (i + 1) + ": " + Player.skillLevels[i] + " (lv " + SkillTable.requiredLevel(i, Player.skillLevels[i]) + ")", 0, i * 14, 0);
         }
         return;
      }
      Vector right = screenTypes[screenIndex] == SHOP ? Player.shopItems : this.stallItems;
      // The left side shows the inventory first, then the listed items.
      int bag = SteppedActor.inventory.size() + SlotMatrix.listedItems.size();
      // Each side needs its item count divided by 3, rounded up, plus one empty row. For example,
      // 7 bag items and 2 tab items give max(3, 1) + 1 = 4 rows, which is 24 cells.
      int rows = Math.max((bag + 2) / 3, (right.size() + 2) / 3) + 1;
      for (int cell = 0; cell < rows * this.columns; cell++) {
         int column = cell % this.columns;
         int x = column * this.cellWidth + this.cellWidth / 2;
         int y = cell / this.columns * this.cellHeight + this.cellHeight / 2;
         int slot = cell / this.columns * 3 + column % 3;
         g.setColor(cell == this.selectedIndex ? 0xffc000 : 0x406080);
         g.drawRect(x - 10, y - 10, 20, 20);
         if (column < 3 && slot < SteppedActor.inventory.size()) {
            ((PlayerItem) SteppedActor.inventory.elementAt(slot)).draw(g, x, y);
         } else if (column < 3 && slot < bag) {
            // A listed item's index comes after the inventory's, and its icon comes from the
            // catalogue entry of its stored item.
            ItemRenderer.drawIcon(g, Delay.getItemInfo(((ListedItem) SlotMatrix.listedItems.elementAt(slot - SteppedActor.inventory.size())).item.templateId).iconId, x, y);
         } else if (column >= 3 && slot < right.size()) {
            if (right == this.stallItems) {
               // Stall cells are drawn as item commands carrying the centre action and the slot.
               new ItemCommand(this, "", this.centerCommand.action, slot).paint(g, x, y);
            } else {
               ((PlayerItem) right.elementAt(slot)).draw(g, x, y);
            }
         }
      }
      whole(g);
      if (this.info != null) {
         Drawing.drawPanel(g, this.infoX, this.infoY, 120, this.info.length * 13 + 8);
         for (int i = 0; i < this.info.length; i++) {
            // A leading digit picks the line's colour.
            GameFont.plainFont.drawCoded(g, this.info[i], this.infoX + 5, this.infoY + 4 + i * 13);
         }
      }
   }
}
