package unnamed;

/** An item kept away from the bag, known by its own id and its catalogue id. */
public final class StoredItem {
   public short id;
   public short templateId;
   public int price;

   public StoredItem(short id, short templateId) {
      this.id = id;
      this.templateId = templateId;
   }
}
