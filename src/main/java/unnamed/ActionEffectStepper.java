/*
 * Drives a per-frame action sequence for a stepped actor: each step call advances the actor's
 * phase, fires one missile per target at phase 10 and, when enabled, queues a result popup at
 * phase 14. The target list is handed in through setTargets or assignTargets before stepping.
 * onIdle instead fires zero-damage missiles from a scene, falling back to the scene's own
 * combatant when no targets are set.
 */
package unnamed;

import java.util.Vector;

public final class ActionEffectStepper extends BaseStepper
{
    private boolean showResult;
    private byte element;
    private Vector targets;
    
    /**
     * showResult decides whether the phase-14 popup is queued; element is passed unchanged to
     * every spawned missile.
     */
    public ActionEffectStepper(final boolean showResult, final byte element) {
        this.showResult = false;
        this.targets = new Vector();
        this.showResult = showResult;
        this.element = element;
    }
    
    public final void setTargets(final Vector targets) {
        this.targets = targets;
    }

    public final void assignTargets(final Vector targets) {
        this.targets = targets;
    }
    
    public final void step(final SteppedActor actor2) {
        super.step(actor2);
        if (actor2.active != 0) {
            resetActor(actor2);
            // Each missile carries the actor's damage and result index and starts 15 pixels above
            // the actor.
            if (actor2.phase == 10) {
                for (int i = 0; i < this.targets.size(); ++i) {
                    final Combatant combatant = (Combatant) this.targets.elementAt(i);
                    Missile.spawn(0, actor2, combatant, actor2.x, actor2.y - 15, actor2.damage, actor2.resultIndex, this.element);
                }
            }
            if (this.showResult && actor2.phase == 14) {
                // With no targets the popup is built from a one-element list holding the actor's
                // own target, so a popup still appears for a single-target action.
                if (this.targets.size() > 0) {
                    final ResultPopup resultPopup = new ResultPopup(this.targets, actor2);
                    EffectSprites.pending.addElement(resultPopup);
                }
                else {
                    final Vector vector = new Vector();
                    vector.addElement(actor2.target);
                    final ResultPopup resultPopup2 = new ResultPopup(vector, actor2);
                    EffectSprites.pending.addElement(resultPopup2);
                }
            }
            // The phase only advances while the actor is active, so each phase check fires once
            // per activation.
            ++actor2.phase;
        }
    }

    public final void onIdle(final BaseScene scene) {
        // Null is checked only here; step calls size() on the list directly.
        if (this.targets == null || this.targets.size() <= 0) {
            Missile.spawn(0, scene, scene.combatant, scene.x, scene.y - 15, 0, 0, this.element);
        }
        else {
            for (int i = 0; i < this.targets.size(); ++i) {
                final Combatant combatant = (Combatant) this.targets.elementAt(i);
                Missile.spawn(0, scene, combatant, scene.x, scene.y - 15, 0, 0, this.element);
            }
        }
        ++scene.frames;
    }
}
