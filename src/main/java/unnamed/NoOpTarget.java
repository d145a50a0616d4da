/*
 * Combatant whose moveTo does nothing, so its position changes only when set directly.
 */
package unnamed;

final class NoOpTarget
        extends Combatant {

    public final void moveTo(short nx, short ny) {
    }
}
