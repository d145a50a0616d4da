/*
 * Builds the options menu of four entries and opens it on Game.menu with the first one selected;
 * each entry's action runs only when it is chosen.
 */
package unnamed;

import java.util.Vector;

/** The options: server choice, screen layout, the list of who is near, reload. */
final class OptionsAction implements Action {
   private final Effects owner;

   OptionsAction(Effects owner) {
      this.owner = owner;
   }

   public final void run() {
      Vector entries = new Vector();
      entries.addElement(new MenuItem("Máy chủ", new ForwardAction(new StartScreen())));
      entries.addElement(new MenuItem("Giao diện", new Action() {
         public void run() {
            ModeMenu.show();
         }
      }));
      entries.addElement(new MenuItem("Quanh đây", new Action() {
         public void run() {
            ItemList list = new ItemList();
            // The near list is a new ItemList filled from Game.scene.entries at the moment it is
            // chosen, so later changes to the scene's vector don't show in it.
            for (int i = 0; i < Game.scene.entries.size(); i++) {
               list.items.addElement(Game.scene.entries.elementAt(i));
            }
            list.show("Quanh đây");
         }
      }));
      entries.addElement(new MenuItem("Tải lại", new ReloadGameAction()));
      Game.menu.showMenu(entries, 0);
   }
}
