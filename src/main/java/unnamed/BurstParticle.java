package unnamed;

import javax.microedition.lcdui.Graphics;

/** A spark thrown out of an attack in a random direction, falling as it goes. */
public final class BurstParticle extends Effect {
   private int velX = Delay.random(9) - 4;
   private int velY = -Delay.random(6);

   public BurstParticle(int x, int y) {
      this.x = x;
      this.y = y;
      this.life = 12;
   }

   public final void update() {
      this.x += this.velX;
      this.y += this.velY++;
      super.update();
   }

   public final void paint(Graphics graphics) {
      graphics.setColor(0xffe060);
      graphics.fillRect(this.x, this.y, 2, 2);
   }
}
