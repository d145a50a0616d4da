package unnamed;

/** An entry of a menu: its label and what choosing it does. */
public final class MenuItem {
   public final String label;
   public final Action action;

   public MenuItem(String label, Action action) {
      this.label = label;
      this.action = action;
   }
}
