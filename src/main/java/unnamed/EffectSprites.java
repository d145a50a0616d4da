package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** A small animated sprite (hit spark, smoke) from the effect sheet, played once. */
public final class EffectSprites extends Effect {
   public static Vector effects = new Vector();
   /** Effects that wait for their turn: drops, result popups. */
   public static Vector pending = new Vector();
   private final int id;
   private int frame;

   private EffectSprites(int x, int y, int id) {
      this.x = x;
      this.y = y;
      this.id = id;
   }

   public static void spawn(int x, int y, int id) {
      effects.addElement(new EffectSprites(x, y, id));
   }

   public final void update() {
      if (++this.frame >= 4) {
         this.done = true;
      }
   }

   public final void paint(Graphics g) {
      g.drawRegion(Drawing.spriteSheet, (this.id & 7) << 4, this.frame << 4, 16, 16, 0, this.x, this.y, Graphics.VCENTER | Graphics.HCENTER);
   }
}
