package unnamed;

import java.util.Vector;

/**
 * The quick slots: two rows of five (row 0 stored, row 1 equipped; GameScreen.slotPage picks the
 * one shown), the skills, and the stall's listed items. An instance is an owner's set of slots.
 */
public final class SlotMatrix {
   public static QuickSlot[][] slots = new QuickSlot[2][5];
   public static IconEntry[] skills = new IconEntry[10];
   public static Vector listedItems = new Vector();
   public final short id;

   static {
      for (int i = 0; i < 10; i++) {
         slots[i / 5][i % 5] = new QuickSlot();
         skills[i] = new IconEntry();
         skills[i].cooldown = 3000;
      }
   }

   public SlotMatrix(short id) {
      this.id = id;
   }
}
