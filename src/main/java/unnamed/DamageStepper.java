/*
 * Plays a hit reaction for a stepped actor over phases 0 to 8. Pairs of phases map onto an
 * animation state and frame, phase 3 applies the visible effects of the hit on the target, and
 * phase 8 deactivates the actor and rewinds its phase and frame. onIdle does nothing.
 */
package unnamed;

//受击
public final class DamageStepper extends BaseStepper
{
    public final void onIdle(final BaseScene scene) {
    }

    public final void step(final SteppedActor actor2) {
        super.step(actor2);
        if (actor2.active != 0) {
            // Phase 8 ends the sequence; with active at 0, later calls skip all of this block.
            if (actor2.phase == 8) {
                actor2.active = 0;
                actor2.phase = 0;
                actor2.animFrame = 0;
            }
            else if (actor2.phase == 7 || actor2.phase == 6) {
                actor2.animState = 5;
                actor2.animFrame = 7;
            }
            else if (actor2.phase == 5 || actor2.phase == 4) {
				actor2.animState = 5;
				actor2.animFrame = 6;
			} 
			else if (actor2.phase == 3 || actor2.phase == 2) {
				actor2.animState = 4;
				actor2.animFrame = 5;
			}
            else {
				actor2.animState = 4;
				actor2.animFrame = 4;
			}
            // At phase 3, a target of kind 1 also gets an effect sprite and a hitStart or hitEnd
            // call for result index 0 or 2; every target has its state set to 2.
            if (actor2.phase == 3 && actor2.target != null) {
                if (((Actor)actor2.target).kind == 1) {
                    if (actor2.resultIndex == 0) {
                        EffectSprites.spawn(actor2.target.x, actor2.target.y - 10, 11);
                        ((BaseScene)actor2.target).hitStart();
                    }
                    else if (actor2.resultIndex == 2) {
                        EffectSprites.spawn(actor2.target.x, actor2.target.y - 10, 12);
                        ((BaseScene)actor2.target).hitEnd();
                    }
                }
                actor2.target.state = 2;

                // Zero damage and the value 2000000 show no damage number.
                if (actor2.damage != 0 && actor2.damage != 2000000) {
                    Game.gameScreen.addFloatText("-" + actor2.damage, 0, actor2.target.x, actor2.target.y - 15, -1, -2);
                    EffectSprites.spawn(actor2.target.x, actor2.target.y - 20, 15);
                }
                // The bound check keeps the result index inside MessageTable.messages, and index 0
                // shows no message.
                if (actor2.resultIndex != 0 && actor2.resultIndex < MessageTable.messages.length) {
                    Game.gameScreen.addFloatText(MessageTable.messages[actor2.resultIndex], 0, actor2.target.x, actor2.target.y - 15, 2, -2);
                }
            }
            ++actor2.phase;
        }
    }
}
