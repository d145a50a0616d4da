package unnamed;

/** Hidden labels arrive as char arrays; here they are taken as they are. */
public final class TextCodec {
   public static String decode(char[] chars) {
      return new String(chars);
   }
}
