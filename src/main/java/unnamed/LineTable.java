package unnamed;

/** Names of each line for each class; classIndex is the player's class. */
public final class LineTable {
   public static ItemInfo[][] lines = new ItemInfo[0][];
   public static int classIndex;
}
