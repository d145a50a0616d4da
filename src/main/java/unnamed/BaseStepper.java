package unnamed;

/** Plays an actor's action one frame at a time. Directions: 0 down, 1 up, 2 left, 3 right. */
public class BaseStepper {
   public static int[] directionX = new int[]{0, 0, -12, 12};
   public static int[] directionY = new int[]{6, -20, -10, -10};
   /** Missiles per skill level: each carries damage / scale. */
   public static int[] levelScales = new int[]{1, 3, 3, 3, 4, 4, 5, 6, 7, 8, 7, 7};

   public void step(SteppedActor actor) {
      this.update(actor);
   }

   public void update(Actor actor) {
   }

   public void onIdle(BaseScene scene) {
   }

   /** The swing pose for the phase; the action ends at phase 16. */
   public final void resetActor(SteppedActor actor) {
      actor.animState = actor.phase < 8 ? 4 : 5;
      actor.animFrame = 4 + actor.phase / 4;
      if (actor.phase >= 16) {
         actor.active = 0;
         actor.phase = 0;
         actor.animFrame = 0;
      }
   }
}
