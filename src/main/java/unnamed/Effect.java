package unnamed;

import javax.microedition.lcdui.Graphics;

/** A world effect; the plain one is a floating text that rises until its life runs out. */
public class Effect {
   public boolean done;
   public int x;
   public int y;
   public short ownerId;
   String text;
   int color;
   int speed;
   int life = 20;

   public void update() {
      this.y += this.speed;
      if (--this.life <= 0) {
         this.done = true;
      }
   }

   public void paint(Graphics g) {
      if (this.text != null) {
         g.setColor(this.color);
         g.drawString(this.text, this.x, this.y, Graphics.BOTTOM | Graphics.HCENTER);
      }
   }
}
