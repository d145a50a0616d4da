/*
 * Animates an item-drop action over phases 0 to 16. At phase 9 it queues one PendingDrop per
 * target at that target's position, passing the actor's damage value; with an empty target list
 * the drop goes to the actor's own target. Phase 16 deactivates the actor and resets phase and
 * frame, and onIdle does nothing.
 */
package unnamed;

import java.util.Vector;

public final class ItemDropStepper extends BaseStepper
{
    private Vector targets;
    
    public ItemDropStepper() {
        this.targets = new Vector();
    }
    
    public final void setTargets(final Vector targets) {
        this.targets = targets;
    }
    
    public final void step(final SteppedActor actor2) {
        super.step(actor2);
        if (actor2.active != 0) {
            // Frames 4 to 7 follow phases below 10, then 10-11, 12-13 and 14-15.
            if (actor2.phase == 16) {
                actor2.active = 0;
                actor2.phase = 0;
                actor2.animFrame = 0;
            }
            else if (actor2.phase >= 14 && actor2.phase < 16) {
                actor2.animState = 5;
                actor2.animFrame = 7;
            }
            else if (actor2.phase == 13 || actor2.phase == 12) {
                actor2.animState = 5;
                actor2.animFrame = 6;
            }
            else if (actor2.phase == 11 || actor2.phase == 10) {
                actor2.animState = 4;
                actor2.animFrame = 5;
            }
            else {
                actor2.animState = 4;
                actor2.animFrame = 4;
            }
            if (actor2.phase == 9) {
                // Targets are read as Actor, and only their x and y are used.
                if (this.targets.size() > 0) {
                    for (int i = 0; i < this.targets.size(); ++i) {
                        final Actor actor = (Actor) this.targets.elementAt(i);
                        final PendingDrop pendingDrop = new PendingDrop(actor.x, actor.y, actor2.damage);
                        EffectSprites.pending.addElement(pendingDrop);
                    }
                }
                else {
                    final PendingDrop pendingDrop2 = new PendingDrop(actor2.target.x, actor2.target.y, actor2.damage);
                    EffectSprites.pending.addElement(pendingDrop2);
                }
            }
            ++actor2.phase;
        }
    }

    public final void onIdle(final BaseScene scene) {
    }
}
