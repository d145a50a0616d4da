package unnamed;

import javax.microedition.lcdui.Graphics;

/** A mote that rises from a spawning monster and fades. */
public final class SpawnParticle extends Effect {
   public SpawnParticle(int x, int y) {
      this.x = x;
      this.y = y;
      this.speed = -1;
      this.life = 15;
   }

   public final void paint(Graphics graphics) {
      graphics.setColor(this.life > 7 ? 0xc0ffc0 : 0x60a060);
      graphics.fillRect(this.x, this.y, 2, 2);
   }
}
