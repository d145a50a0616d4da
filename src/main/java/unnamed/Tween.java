package unnamed;

/**
 * Moves (x, y) toward target at speed/4 pixels a frame. A leg ends on arrival or after its frame
 * limit; sector is the compass sector (0 to 15) of the move.
 */
public final class Tween {
   public boolean finished;
   public boolean looping;
   public int sector;
   public int time;
   public int x;
   public int y;
   public Combatant target;
   private int speed = 4;
   private int limit;

   public final void setSpeed(int speed) {
      this.speed = speed;
   }

   public final void moveTo(int sector, int x, int y, int seconds, Combatant target) {
      this.sector = sector;
      this.x = x;
      this.y = y;
      this.limit = seconds * 1000 / Game.FRAME_MS;
      this.target = target;
      this.time = 0;
      this.finished = false;
   }

   public final void update() {
      if (this.finished && !this.looping) {
         return;
      }
      ++this.time;
      int dx = this.target.posX - this.x;
      int dy = this.target.posY - this.y;
      int distance = Trig.distance(0, 0, dx, dy);
      int step = this.speed >> 2;
      if (distance <= step) {
         this.x = this.target.posX;
         this.y = this.target.posY;
      } else {
         this.x += dx * step / distance;
         this.y += dy * step / distance;
         this.sector = Geometry.sector(Trig.angle(dx, -dy));
      }
      this.finished = distance <= step || this.time >= this.limit;
   }
}
