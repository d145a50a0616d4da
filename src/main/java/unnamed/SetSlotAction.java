/*
 * Puts a value into a quick slot: without an inventory it writes the current slot page and saves,
 * otherwise it records the value in the equipped or stored array first.
 */
package unnamed;

final class SetSlotAction implements Action {
   private Inventory owner;
   private boolean primary;
   private final int index;
   private final int value;
   private boolean force;

   SetSlotAction(int index, int value, boolean force) {
      this.index = index;
      this.value = value;
      this.force = force;
   }

   SetSlotAction(Inventory owner, boolean primary, int index, int value) {
      this.owner = owner;
      this.primary = primary;
      this.index = index;
      this.value = value;
   }

   public final void run() {
      if (this.owner == null) {
         // The three-argument constructor leaves owner null, which selects this path.
         SlotMatrix.slots[GameScreen.slotPage][this.index].setItem(this.value, this.force);
         SlotStorage.save();
         return;
      }
      if (this.primary) {
         // The primary flag picks both the inventory array and the slot row, 1 for equipped and 0
         // for stored.
         Effects.layer = 1;
         this.owner.equipped[this.index] = this.value;
      } else {
         Effects.layer = 0;
         this.owner.stored[this.index] = this.value;
      }
      SlotMatrix.slots[Effects.layer][this.index].setItem(this.value, this.primary);

      Refresher.refresh();
      // Effects.layer is left at 0 whichever branch ran.
      Effects.layer = 0;
   }
}
