package unnamed;

final class SetSlotAction
        implements Action {

    private Inventory owner;
    private final boolean primary;
    private final int index;
    private final int value;

    SetSlotAction(Inventory owner, boolean primary, int index, int value) {
        this.owner = owner;
        this.primary = primary;
        this.index = index;
        this.value = value;
    }

    /**
     * Effects.layer picks the SlotMatrix row: 1 for equipped, 0 for stored.
     */
    public final void run() {
        if (this.primary) {
            Effects.layer = 1;
            this.owner.equipped[this.index] = this.value;
        } else {
            Effects.layer = 0;
            this.owner.stored[this.index] = this.value;
        }
        SlotMatrix.slots[Effects.layer][this.index].set(this.value, this.primary);
        
        Refresher.refresh();
        // It is reset to 0 after the refresh, so other code always finds layer 0.
        Effects.layer = 0;
    }
}
