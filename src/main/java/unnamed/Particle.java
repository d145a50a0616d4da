package unnamed;

/** A particle of a burst: it flies from where it starts 40 px out along its angle (degrees). */
public final class Particle {
   public int x;
   public int y;
   public int targetX;
   public int targetY;
   public boolean finished;

   public Particle(int x, int y, int angle) {
      this.x = x;
      this.y = y;
      this.targetX = x + (40 * Trig.cos(Trig.toRad(angle)) >> 10);
      this.targetY = y - (40 * Trig.sin(Trig.toRad(angle)) >> 10);
   }
}
