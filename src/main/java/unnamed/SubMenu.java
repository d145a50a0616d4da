package unnamed;

import java.util.Vector;

/** The menu behind a screen's left soft key. */
final class SubMenu implements Action {
   public final BaseScreen owner;
   private final Vector entries;

   SubMenu(BaseScreen owner, Vector entries) {
      this.owner = owner;
      this.entries = entries;
   }

   public final void execute() {
      Game.menu.showMenu(this.entries, 0);
   }
}
