/*
 * Launches twelve particles from one point at 30-degree steps and eases each toward its own
 * target, halving the remaining distance on every update. Travelling particles leave two trail
 * sprites per frame. A particle that arrives spawns five scattered sprites and is removed. Once
 * the list is empty the effect marks itself done and, for each non-null target combatant, calls
 * animate and shows a floating damage number or MISS.
 */
package unnamed;

import java.util.Vector;

public final class ParticleBurst extends Effect
{
    private Vector particles;
    private Vector targets;
    private int[] angles;

    public ParticleBurst(final int x, final int y, final Vector targets) {
        this.angles = new int[] { 0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330 };
        this.particles = new Vector();
        this.targets = new Vector();
        // The new empty Vector is replaced by the caller's list, which is kept by reference and
        // read only when the burst finishes.
        this.targets = targets;
        for (int i = 0; i < this.angles.length; ++i) {
            this.particles.addElement(new Particle(x, y, this.angles[i]));
        }
    }

    public final void update() {
        for (int i = 0; i < this.particles.size(); ++i) {
            final Particle particle;
            if ((particle = (Particle) this.particles.elementAt(i)) != null) {
                if (particle.x != particle.targetX) {
                    // When the half-step rounds to zero the particle snaps to the target, so
                    // easing always ends; e.g. x from 0 to 100 goes 50, 75, 87, 93, 96, 98, 99,
                    // then snaps to 100. For a negative distance the shift rounds down, so the
                    // last step of -1 lands exactly.
                    if (particle.targetX - particle.x >> 1 == 0) {
                        particle.x = particle.targetX;
                    } else {
                        particle.x += particle.targetX - particle.x >> 1;
                    }
                }

                if (particle.y != particle.targetY) {
                    if (particle.targetY - particle.y >> 1 == 0) {
                        particle.y = particle.targetY;
                    } else {
                        particle.y += particle.targetY - particle.y >> 1;
                    }
                }
                if (particle.x == particle.targetX && particle.y == particle.targetY) {
                    particle.finished = true;
                }
                if (particle.finished) {
                    for (int j = 0; j < 5; ++j) {
                        EffectSprites.spawn(particle.x + Delay.random(10) - 5, particle.y + Delay.random(10) - 10, 28);
                    }
                }
                else {
                    EffectSprites.spawn(particle.x, particle.y, 15);
                    EffectSprites.spawn(particle.x, particle.y, 49);
                }
                if (particle.finished) {
                    // i is decremented so the element shifted into slot i is not skipped.
                    this.particles.removeElementAt(i--);
                }
            }
        }
        if (this.particles.size() == 0) {
            this.done = true;
            for (int k = 0; k < this.targets.size(); ++k) {
                final Combatant combatant;
                if ((combatant = (Combatant) this.targets.elementAt(k)) != null) {
                    // Damage is read before animate is called, so the number shown is the value
                    // from before that call.
                    final int damage = combatant.damage;
                    combatant.animate();
                    if (damage > 0) {
                        Game.gameScreen.addFloatText("-" + damage, 0, combatant.x, combatant.y + combatant.offsetY - 15, 1, -2);
                    }
                    else {
                        Game.gameScreen.addFloatText("MISS", 0, combatant.x, combatant.y + combatant.offsetY - 15, 1, -2);
                    }
                }
            }
        }
    }
}
