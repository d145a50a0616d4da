/*
 * Scrollable text panel drawn over the game screen and kept as a lazily built singleton. setText
 * wraps the text, gives each line a colour and sets the scroll limit; update moves the wanted
 * position one 13-pixel line per held key and eases the drawn offset towards it, and paint draws
 * only the rows in view. reset drops the instance so the next getInstance builds a new one.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextScreen extends BaseScreen {
   private static TextScreen instance;
   private int scrollPos;
   private int scrollOffset;
   private int scrollVelocity;
   private int scrollDelta;
   private int maxScroll = 10000;
   String[] lines = null;
   private int[] lineColors;
   private short marginLeft = 20;
   private short marginTop = 20;
   private short contentWidth;
   private short contentHeight;

   public static TextScreen getInstance() {
      return instance == null?(instance = new TextScreen()):instance;
   }

   /**
    * Building the screen sizes the panel to the canvas minus 20-pixel margins on each side and the
    * bottom margin, and also calls GameService init and refreshes the canvas, so getInstance has
    * these effects on first use and after reset.
    */
   public TextScreen() {
      this.marginLeft = (short)20;
      this.contentWidth = (short)(GameCanvas.screenWidth - (this.marginLeft << 1));
      this.contentHeight = (short)(GameCanvas.screenHeight - (this.marginTop << 1) - BaseScreen.bottomMargin);
      super.rightCommand = new MenuCommand("", new TextScreenAction(this));
      GameService.getInstance().init();
      GameCanvas.refresh();
   }

   public final void setText(String text) {
      this.lines = GameFont.fonts[0].wrap(text, GameCanvas.screenWidth - 30);
      byte color = 0;
      this.lineColors = new int[this.lines.length];

      for(int i = 0; i < this.lines.length; ++i) {
         // A marked line loses its first three characters and sets the colour for itself and the
         // unmarked lines that follow it.
         if(this.lines[i].startsWith("")) {
            this.lines[i] = this.lines[i].substring(3);
            color = 0;
         } else if(this.lines[i].startsWith("")) {
            this.lines[i] = this.lines[i].substring(3);
            color = 1;
         }

         this.lineColors[i] = color;
      }

      // The limit is the text height minus the visible height; 30 lines in a 200-pixel panel give
      // 390 - 165 = 225, and text that fits gives a negative limit.
      this.maxScroll = this.lines.length * 13 - (this.contentHeight - 35);
      GameCanvas.instance.repaint();
   }

   public final boolean onKey(int key) {
      return super.onKey(key);
   }

   public final void paint(Graphics graphics) {
      GameCanvas.screen.paint(graphics);
      graphics.translate(this.marginLeft, this.marginTop);
      Drawing.drawPanel(graphics, 0, 0, this.contentWidth, this.contentHeight);
      GameFont.titleFont.drawString(graphics, "", this.contentWidth / 2, 6, 2);
      graphics.translate(0, 30);
      graphics.setClip(0, -2, this.contentWidth - 4, this.contentHeight - 32);
      graphics.translate(0, -this.scrollOffset);
      if(this.lines != null) {
         // only the lines inside the visible area are drawn
         int first = this.scrollOffset / 13;
         // Two extra rows cover lines that are only partly visible at the top and bottom.
         int last = first + (this.contentHeight - 35) / 13 + 2;
         if(last > this.lines.length) {
            last = this.lines.length;
         }

         int line;
         for(line = first; line < last; ++line) {
            (this.lineColors[line] == 0?GameFont.plainFont:GameFont.fonts[0]).drawString(graphics, this.lines[line], 7, line * 13, 0);
         }
      }

      super.paint(graphics);
   }

   public final void layout() {
      super.layout();
   }

   public final void update() {
      boolean moved = false;
      if(this.scrollOffset != this.scrollPos) {
         // eases the drawn offset towards the wanted scroll position
         this.scrollDelta = this.scrollPos - this.scrollOffset << 2;
         this.scrollVelocity += this.scrollDelta;
         this.scrollOffset += this.scrollVelocity >> 4;
         this.scrollVelocity &= 15;
      }

      if(GameCanvas.keys[8]) {
         this.scrollPos += 13;
         moved = true;
      }

      if(GameCanvas.keys[2]) {
         this.scrollPos -= 13;
         moved = true;
      }

      if(moved) {
         // The upper clamp runs first, so a negative limit ends at 0 and short text does not
         // scroll.
         if(this.scrollPos > this.maxScroll) {
            this.scrollPos = this.maxScroll;
         }

         if(this.scrollPos < 0) {
            this.scrollPos = 0;
         }
      }

      super.update();
   }

   static void reset() {
      instance = null;
   }
}
