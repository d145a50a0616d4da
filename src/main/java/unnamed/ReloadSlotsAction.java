package unnamed;

/** Reloads the slot screen from the top. */
final class ReloadSlotsAction implements Action {
   private final SlotMenuAction owner;

   ReloadSlotsAction(SlotMenuAction owner) {
      this.owner = owner;
   }

   public final void run() {
      SlotScreen.setSelected(this.owner.owner, 0);
      SlotScreen.refresh(this.owner.owner);
   }
}
