package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A panel over the screen (Game.activePanel). Its content is the soft key that fire and both soft
 * keys press; a panel may show a list.
 */
public class Panel {
   public MenuItem content;
   public ItemList list;

   public void update() {
      this.handleInput();
   }

   public final void handleInput() {
      if (GameCanvas.keys[5] || GameCanvas.keys[Game.LEFT_SOFT] || GameCanvas.keys[Game.RIGHT_SOFT]) {
         GameCanvas.refresh();
         this.content.action.execute();
      }
   }

   /** Draws the content's label as a soft key, whatever the graphics was moved or clipped to. */
   public void paint(Graphics graphics) {
      BaseScreen.paintBar(graphics, null, this.content.label);
   }
}
