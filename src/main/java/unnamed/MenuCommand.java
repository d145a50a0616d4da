package unnamed;

import javax.microedition.lcdui.Graphics;

/** A soft key of a screen: its label and what pressing it does. */
public class MenuCommand {
   public final String label;
   public final Action action;

   public MenuCommand(String label, Action action) {
      this.label = label;
      this.action = action;
   }

   /** Draws the label standing on (x, y). */
   public void paint(Graphics graphics, int x, int y) {
      GameFont.plainFont.drawString(graphics, this.label, x, y - 12, 2);
   }
}
