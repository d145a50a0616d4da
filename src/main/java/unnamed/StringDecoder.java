package unnamed;

/** Hidden labels arrive as char arrays; here they are taken as they are. */
public final class StringDecoder {
   public static String decode(char[] chars) {
      return new String(chars);
   }
}
