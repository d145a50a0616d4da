package unnamed;

import java.util.Vector;

/** A list of entries and the rows it shows for them; the highlighted row is ItemList.selectedIndex. */
public final class ItemList {
   public static int selectedIndex;
   public Vector items = new Vector();
   public Object selected;
   private Vector rows = new Vector();

   public static Vector getRenderer(ItemList list) {
      return list.rows;
   }

   /** Rebuilds the rows from the entries and keeps the highlight inside them. */
   public final void refresh() {
      this.rows.removeAllElements();
      for (int i = 0; i < this.items.size(); i++) {
         this.rows.addElement(String.valueOf(this.items.elementAt(i)));
      }
      selectedIndex = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
      GameCanvas.instance.repaint();
   }

   /** Shows the list: fire selects, the left soft key sends or clears it. */
   public final MenuScreen show(String title) {
      MenuScreen screen = new MenuScreen(title, this);
      Vector entries = new Vector();
      SubMenu menu = new SubMenu(screen, entries);
      entries.addElement(new MenuItem("Gửi", new SendItemIdAction(this)));
      entries.addElement(new MenuItem("Xóa", new ClearListAction(this)));
      entries.addElement(new MenuItem("Làm mới", new RefreshSubMenuAction(menu)));
      screen.leftCommand = new MenuCommand("Menu", menu);
      screen.centerCommand = new MenuCommand("Chọn", new SelectItemAction2(this));
      screen.show();
      return screen;
   }

   public final void select(Object entry) {
      this.selected = entry;
      GameCanvas.instance.repaint();
   }
}
