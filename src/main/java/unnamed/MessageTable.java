package unnamed;

/** The result texts (index 0 is a plain hit), read from the data file. */
public final class MessageTable {
   public static String[] messages = new String[0];
}
