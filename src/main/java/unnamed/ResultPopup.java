package unnamed;

import java.util.Vector;

/** Shows over each target what the action did: its result text, or the damage taken. */
public final class ResultPopup extends Effect {
   private final Vector targets;
   private final SteppedActor actor;

   public ResultPopup(Vector targets, SteppedActor actor) {
      this.targets = targets;
      this.actor = actor;
   }

   public final void update() {
      for (int i = 0; i < this.targets.size(); i++) {
         Combatant target = (Combatant) this.targets.elementAt(i);
         String text = this.actor.resultIndex != 0 && this.actor.resultIndex < MessageTable.messages.length ? MessageTable.messages[this.actor.resultIndex] : "-" + target.damage;
         Game.gameScreen.addFloatText(text, 0, target.x, target.y - 30, 2, -1);
      }
      this.done = true;
   }
}
