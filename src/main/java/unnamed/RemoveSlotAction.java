/*
 * Removes the selected slot from the SlotScreen reached through the parent SlotMenuAction, moves
 * the selection back inside the list, then redraws and refreshes that screen.
 */
package unnamed;

final class RemoveSlotAction implements Action
{
    private SlotMenuAction owner;

    RemoveSlotAction(final SlotMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        SlotScreen.getSlots(this.owner.owner).removeElementAt(SlotScreen.getSelected(this.owner.owner));
        // With 3 slots and slot 2 selected, 2 slots remain, so the selection moves to 1.
        if (SlotScreen.getSelected(this.owner.owner) >= SlotScreen.getSlots(this.owner.owner).size()) {
            SlotScreen.setSelected(this.owner.owner, SlotScreen.getSlots(this.owner.owner).size() - 1);
        }
        this.owner.owner.redraw();
        SlotScreen.refresh(this.owner.owner);
    }
}
