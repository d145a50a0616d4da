/*
 * Sends a slot selection for the owning entity's id; the slot is cast to a byte, so values above
 * 127 wrap.
 */
package unnamed;

final class EntitySlotAction implements Action {
   private final Entity owner;
   private final int slot;

   EntitySlotAction(Entity owner, int slot) {
      this.owner = owner;
      this.slot = slot;
   }

   public final void run() {
      GameService.getInstance().selectSlot(this.owner.id, (byte)this.slot);
   }
}
