package unnamed;

/** A combatant that can be aimed at by skills; level scales the skill effect. */
public class Target extends Combatant {
   public int level = 1;
}
