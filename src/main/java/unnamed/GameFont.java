package unnamed;

import javax.microedition.lcdui.Font;

/** The game's fonts. */
public final class GameFont {
   private static final Font SMALL = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   public static TextFont[] fonts = new TextFont[]{new TextFont(SMALL, 0xffe080)};
   public static TextFont[] numberFonts = new TextFont[]{new TextFont(SMALL, 0xffffff), new TextFont(SMALL, 0xff4040), new TextFont(SMALL, 0x40ff40), new TextFont(SMALL, 0xffff40)};
   /** The fonts of item text lines by their leading code: notes, then by level or gem. */
   public static TextFont[] codeFonts = new TextFont[]{new TextFont(SMALL, 0xffffff), new TextFont(SMALL, 0x60a0ff), new TextFont(SMALL, 0x40ff40), new TextFont(SMALL, 0xffff40)};
   public static TextFont plainFont = new TextFont(SMALL, 0xffffff);
   public static TextFont titleFont = new TextFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xffc000);
}
