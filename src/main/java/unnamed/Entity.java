package unnamed;

/** Anything in the world with a server id, a state and the position it is drawn at. */
public class Entity {
   public short id;
   public int state;
   public int x;
   public int y;
}
