/*
 * Builds a pop-up menu for a SlotScreen. The remove entry appears only when the selected slot is
 * not slot 0, and a reload entry always follows.
 */
package unnamed;

import java.util.Vector;

final class SlotMenuAction implements Action
{
    /**
     * Package-visible so RemoveSlotAction can reach the screen through it.
     */
    final SlotScreen owner;

    SlotMenuAction(final SlotScreen owner) {
        this.owner = owner;
    }
    
    public final void execute() {
        final Vector vector = new Vector();
        if (SlotScreen.getSelected(this.owner) != 0) {
            vector.addElement(new MenuItem("", new RemoveSlotAction(this)));
        }
        vector.addElement(new MenuItem("", new ReloadSlotsAction(this)));
        Game.menu.showMenu(vector, 0);
    }
}
