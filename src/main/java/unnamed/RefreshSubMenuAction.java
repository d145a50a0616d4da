/*
 * Refreshes the list of the menu screen that owns the submenu, then repaints the canvas.
 */
package unnamed;

final class RefreshSubMenuAction implements Action {
   private SubMenu owner;

   RefreshSubMenuAction(SubMenu owner) {
      this.owner = owner;
   }

   public final void run() {
      ((MenuScreen)this.owner.owner).panel.list.refresh();
      GameCanvas.instance.repaint();
   }
}
