package unnamed;

/** A row of the catalogue: an item, a consumable or a named entry of a table. */
public final class ItemInfo {
   public String name = "";
   public String statName = "";
   public int type;
   public int templateId;
   public int price;
   public int duration;
   public int effect;
   public int[] bonuses = new int[10];
   public int levelRequirement = -1;
   public int lineRequirement = -1;
   public short iconId;
}
