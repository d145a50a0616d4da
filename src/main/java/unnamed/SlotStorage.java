package unnamed;

/** Keeps the quick slots in the record store: per slot its state and its item or skill. */
public final class SlotStorage {
   private static final String STORE = "slots";

   public static void save() {
      byte[] data = new byte[20];
      for (int i = 0; i < 10; i++) {
         QuickSlot slot = SlotMatrix.slots[i / 5][i % 5];
         data[i * 2] = slot.state;
         data[i * 2 + 1] = slot.state == 2 ? slot.getSkillIndex() : slot.getItemIndex();
      }
      Storage.write(STORE, data);
   }

   public static void load() {
      byte[] data = Storage.read(STORE, 1);
      for (int i = 0; data != null && i < 10; i++) {
         QuickSlot slot = SlotMatrix.slots[i / 5][i % 5];
         if (data[i * 2] == 1) {
            slot.setItem(data[i * 2 + 1], false);
         } else if (data[i * 2] == 2) {
            slot.setSkill(data[i * 2 + 1]);
         }
      }
   }
}
