package unnamed;

import java.util.Vector;

/** An actor whose action is played by a stepper, phase by phase, once per frame. */
public class SteppedActor extends Actor {
   /** The player's items (PlayerItem). */
   public static Vector inventory = new Vector();
   public int animFrame;
   public int animState;
   public int phase;
   public byte resultIndex;
   public BaseStepper stepper;

   /** Training needs at least one element (a category 4 item) in the inventory. */
   public static boolean canTrain() {
      for (int i = 0; i < inventory.size(); i++) {
         if (((PlayerItem) inventory.elementAt(i)).category == 4) {
            return true;
         }
      }
      return false;
   }

   /** Starts an action on target, played by stepper from phase 0. */
   public final void play(BaseStepper stepper, Combatant target, int damage, byte result) {
      this.stepper = stepper;
      this.target = target;
      this.damage = damage;
      this.resultIndex = result;
      this.phase = 0;
      this.tick = 0;
      this.active = 1;
   }

   public void update() {
      if (this.stepper != null && this.active != 0) {
         this.stepper.step(this);
      }
      this.x = this.posX;
      this.y = this.posY;
   }
}
