package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A font in one colour: draws left (0), right (1) or centred (2), and wraps text to a width. */
public final class TextFont {
   private final Font font;
   private final int color;

   public TextFont(Font font, int color) {
      this.font = font;
      this.color = color;
   }

   public final void drawString(Graphics g, String text, int x, int y, int align) {
      g.setFont(this.font);
      g.setColor(this.color);
      g.drawString(text, x, y, Graphics.TOP | (align == 0 ? Graphics.LEFT : align == 1 ? Graphics.RIGHT : Graphics.HCENTER));
   }

   /** Draws a line of item text: a leading digit is the line's colour code (GameFont.codeFonts), drawn in that font without it. */
   public final void drawCoded(Graphics g, String line, int x, int y) {
      if (line.length() > 0 && line.charAt(0) >= '0' && line.charAt(0) <= '9') {
         GameFont.codeFonts[(line.charAt(0) - '0') % GameFont.codeFonts.length].drawString(g, line.substring(1), x, y, 0);
      } else {
         this.drawString(g, line, x, y, 0);
      }
   }

   public final int width(String text) {
      return this.font.stringWidth(text);
   }

   /** Breaks text at new lines, and between words where a line would grow wider than width. */
   public final String[] wrap(String text, int width) {
      return this.wrap(text, width, "");
   }

   /** As wrap, with lead before each line that the wrapping makes: a space keeps drawCoded from reading a code there. */
   public final String[] wrap(String text, int width, String lead) {
      Vector lines = new Vector();
      String[] paragraphs = GameCanvas.split(text, '\n');
      for (int p = 0; p < paragraphs.length; p++) {
         String line = "";
         String[] words = GameCanvas.split(paragraphs[p], ' ');
         for (int w = 0; w < words.length; w++) {
            String longer = line.length() == 0 ? words[w] : line + " " + words[w];
            if (line.length() > 0 && this.font.stringWidth(longer) > width) {
               lines.addElement(line);
               longer = lead + words[w];
            }
            line = longer;
         }
         lines.addElement(line);
      }
      String[] result = new String[lines.size()];
      lines.copyInto(result);
      return result;
   }
}
