package unnamed;

/** A stored item put up for sale from the stall: its listing id and the item. */
public final class ListedItem {
   public short itemId;
   public StoredItem item;

   public ListedItem(short itemId, StoredItem item) {
      this.itemId = itemId;
      this.item = item;
   }
}
