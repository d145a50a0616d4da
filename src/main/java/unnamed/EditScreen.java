package unnamed;

/** Lists ids with the names the inventory gives them; fire asks for a new name. */
public final class EditScreen extends MenuScreen {
   public final GameScreen owner;

   public EditScreen(GameScreen owner, final short[] ids) {
      super("", new ItemList());
      this.owner = owner;
      for (int i = 0; i < ids.length; i++) {
         this.panel.list.items.addElement(owner.inventory.entry(ids[i]));
      }
      this.panel.list.refresh();
      this.centerCommand = new MenuCommand("Đặt tên", new Action() {
         public void run() {
            TextInput.ask("Tên", new AssignTextAction(EditScreen.this, ids, ItemList.selectedIndex), javax.microedition.lcdui.TextField.ANY);
         }
      });
   }
}
