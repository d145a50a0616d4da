/*
 * Menu command that paints the entry at index of the owner's stallItems; the element is fetched at
 * each paint, so it follows changes to the vector.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemCommand extends MenuCommand {
   private TabbedMenuScreen owner;
   private final int index;

   ItemCommand(TabbedMenuScreen owner, String label, Action action, int index) {
      super(label, action);
      this.owner = owner;
      this.index = index;
   }

   public final void paint(Graphics graphics, int x, int y) {
      if(this.owner.stallItems.elementAt(this.index) instanceof PlayerItem) {
         PlayerItem item;
         // Items flagged for sale get a filled 14-pixel square centred on x, y, drawn behind the
         // item.
         if((item = (PlayerItem)this.owner.stallItems.elementAt(this.index)).forSale) {
            graphics.setColor(7706352);
            graphics.fillRect(x - 7, y - 7, 14, 14);
         }

         item.draw(graphics, x, y);
      } else {
         // Anything that is not a PlayerItem is cast to StoredItem and drawn with the icon of its
         // template.
         ItemRenderer.drawIcon(graphics, Delay.getItemInfo(((StoredItem)this.owner.stallItems.elementAt(this.index)).templateId).iconId, x, y);
      }
   }
}
