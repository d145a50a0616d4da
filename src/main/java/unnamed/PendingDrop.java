/*
 * Animates a drop falling 30 px at 5 px per update, so it lands on the sixth update; then it ends,
 * leaves a SparkEmitter at the landing point and floats +value 10 px above it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** Loot falling to the ground; where it lands the player's pickup spot (a SparkEmitter) stays. */
public final class PendingDrop extends Effect {
   private final int groundY;
   private final int value;

   public PendingDrop(int x, int y, int value) {
      this.x = x;
      this.y = y - 30;
      this.groundY = y;
      this.value = value;
   }

   public final void update() {
      this.y += 5;
      if (this.y >= this.groundY) {
         this.done = true;
         Effects.particles.addElement(new SparkEmitter(this.x, this.groundY, Game.gameScreen.heroId, (byte) 1, true));
         Game.gameScreen.addFloatText("+" + this.value, 0, this.x, this.groundY - 10, 1, -1);
      }
   }

   public final void paint(Graphics graphics) {
      graphics.setColor(0xc08020);
      graphics.fillRect(this.x - 4, this.y - 6, 8, 6);
   }
}
