package unnamed;

import java.util.Hashtable;

/** The two rows of slots (equipped and stored, by item value) and the names given to ids. */
public final class Inventory {
   public int[] equipped = new int[5];
   public int[] stored = new int[5];
   private Hashtable names = new Hashtable();

   /** The entry that carries the name of id. */
   public final ItemEntry entry(short id) {
      ItemEntry entry = (ItemEntry) this.names.get(new Short(id));
      if (entry == null) {
         this.names.put(new Short(id), entry = new ItemEntry(id, String.valueOf(id)));
      }
      return entry;
   }

   public final void assign(short id, String name) {
      this.entry(id).name = name;
   }
}
