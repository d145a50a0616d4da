/*
 * Refreshes the owner's panel list and repaints the canvas.
 */
package unnamed;

final class RefreshShopAction implements Action {
   private TabbedMenuScreen owner;

   RefreshShopAction(TabbedMenuScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.panel.list.refresh();
      GameCanvas.instance.repaint();
   }
}
