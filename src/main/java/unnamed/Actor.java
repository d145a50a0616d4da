package unnamed;

/** A target that acts: an attack runs while active is not 0, tick by tick. */
public class Actor extends Target {
   public int action;
   public int actionFrame;
   public int active;
   public int direction;
   public int effectId;
   public int kind;
   public int tick;
   public Combatant target;
}
