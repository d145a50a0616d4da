package unnamed;

/** An entry of an ItemList: an id and its name. */
public final class ItemEntry {
   public short id;
   public String name;

   public ItemEntry(short id, String name) {
      this.id = id;
      this.name = name;
   }

   public final String toString() {
      return this.name;
   }
}
