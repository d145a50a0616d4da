package unnamed;

/** The icon sheet: 16 by 16 icons, one under another, numbered from 0. */
public final class Icons {
   public static Resource sheet = Resource.load("icons", 16, 16);
}
