package unnamed;

/** A spark that rises while its life lasts; tone picks its colour. */
public final class Spark {
   public int x;
   public int y;
   public byte life;
   public byte tone;

   public Spark(int x, int y, byte life) {
      this.x = x;
      this.y = y;
      this.life = life;
   }
}
