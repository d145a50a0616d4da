/*
 * Stores the dialog's input text against one id of the owning screen's inventory and then
 * refreshes the current menu list; empty input does nothing.
 */
package unnamed;

final class AssignTextAction implements Action {
   private EditScreen owner;
   private final short[] ids;
   private final int index;

   AssignTextAction(EditScreen owner, short[] ids, int index) {
      this.owner = owner;
      this.ids = ids;
      this.index = index;
   }

   public final void run() {
      if(!GameCanvas.dialog.input.getText().equals("")) {
         GameCanvas.refresh();
         // ids[index] picks which inventory entry receives the text.
         this.owner.owner.inventory.assign(this.ids[this.index], GameCanvas.dialog.input.getText());
         ((MenuScreen)TabbedMenuScreen.current()).panel.list.refresh();
      }

   }
}
