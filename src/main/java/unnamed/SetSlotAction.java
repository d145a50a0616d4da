package unnamed;

final class SetSlotAction implements Action {
   private final int index;
   private final int value;
   private final boolean force;

   SetSlotAction(int index, int value, boolean force) {
      this.index = index;
      this.value = value;
      this.force = force;
   }

   public final void run() {
      SlotMatrix.slots[GameScreen.slotPage][this.index].setItem(this.value, this.force);
      SlotStorage.save();
   }
}
