package unnamed;

import java.util.Vector;

/** A list of entries and the rows it shows for them; the highlighted row is ItemList.selectedIndex. */
public final class ItemList {
   public static int selectedIndex;
   public Vector items = new Vector();
   public Object selected;
   private Vector rows = new Vector();
   private MenuScreen screen;

   public static Vector getRows(ItemList list) {
      return list.rows;
   }

   /** Rebuilds the rows from the entries and keeps the highlight inside them. */
   public final void refresh() {
      this.rows.removeAllElements();
      for (int i = 0; i < this.items.size(); i++) {
         this.rows.addElement(String.valueOf(this.items.elementAt(i)));
      }
      selectedIndex = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
      if (this.screen != null) {
         this.offer();
      }
      GameCanvas.instance.repaint();
   }

   /** Shows the list: fire selects, the left soft key sends or clears it. */
   public final MenuScreen show(String title) {
      this.screen = new MenuScreen(title, this);
      this.offer();
      this.screen.show();
      return this.screen;
   }

   /** Offers sending and choosing only while the list has entries. */
   private void offer() {
      Vector entries = new Vector();
      SubMenu menu = new SubMenu(this.screen, entries);
      if (this.items.size() > 0) {
         entries.addElement(new MenuItem("Gửi", new SendItemIdAction(this)));
      }
      entries.addElement(new MenuItem("Xóa", new ClearListAction(this)));
      entries.addElement(new MenuItem("Làm mới", new RefreshSubMenuAction(menu)));
      this.screen.leftCommand = new MenuCommand("Menu", menu);
      this.screen.centerCommand = this.items.size() > 0 ? new MenuCommand("Chọn", new SelectListEntryAction(this)) : null;
   }

   public final void select(Object entry) {
      this.selected = entry;
      GameCanvas.instance.repaint();
   }
}
