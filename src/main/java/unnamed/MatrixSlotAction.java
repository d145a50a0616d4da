/*
 * Sends a slot selection for the owning SlotMatrix's id; the slot is cast to a byte, so values
 * above 127 wrap.
 */
package unnamed;

final class MatrixSlotAction implements Action {
   private final SlotMatrix owner;
   private final int slot;

   MatrixSlotAction(SlotMatrix owner, int slot) {
      this.owner = owner;
      this.slot = slot;
   }

   public final void run() {
      GameService.getInstance().selectSlot(this.owner.id, (byte)this.slot);
   }
}
