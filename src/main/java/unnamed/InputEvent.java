package unnamed;

/** A fire pressed in the world, at the point in front of the player. */
public final class InputEvent {
   public final int x;
   public final int y;

   public InputEvent(int x, int y) {
      this.x = x;
      this.y = y;
   }
}
