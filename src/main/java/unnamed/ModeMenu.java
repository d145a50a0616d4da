package unnamed;

import java.util.Vector;

/** One of the world screen's layouts: 0 the world, 1 with the quick slots, 2 with the records list. */
final class ModeMenu {
   final int mode;

   ModeMenu(int mode) {
      this.mode = mode;
   }

   /** The menu of the three layouts, the current one selected. */
   static void show() {
      Vector entries = new Vector();
      for (int i = 0; i < 3; i++) {
         entries.addElement(new MenuItem(String.valueOf(i), new SelectModeAction(new ModeMenu(i))));
      }
      Game.menu.showMenu(entries, GameScreen.mode);
   }
}
