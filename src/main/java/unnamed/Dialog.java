package unnamed;

import javak.microedition.midlet.MiDlet;

import javax.microedition.lcdui.Graphics;

/**
 * A message, question or text field over the screen. The left soft key (or fire) closes it and
 * runs ok; the right one closes it and runs cancel. A loading dialog has no keys.
 */
public final class Dialog {
   public final String text;
   public TextInput input;
   private final Action ok;
   private final Action cancel;
   private final boolean loading;
   private String[] lines;

   public Dialog(String text, Action ok, Action cancel, boolean loading) {
      this.text = text;
      this.ok = ok;
      this.cancel = cancel;
      this.loading = loading;
   }

   public final void onKey(int key) {
      if (this.loading) {
         return;
      }
      if (key == 5 || key == Game.LEFT_SOFT) {
         if (this.input != null) {
            MiDlet.instance.display.setCurrent(this.input);
            return;
         }
         GameCanvas.dialog = null;
         if (this.ok != null) {
            this.ok.execute();
         }
      } else if (key == Game.RIGHT_SOFT) {
         GameCanvas.dialog = null;
         if (this.cancel != null) {
            this.cancel.execute();
         }
      }
   }

   /** Back from the text field: the ok action reads it, then the dialog closes unless the action opened another. */
   final void entered() {
      MiDlet.instance.display.setCurrent(GameCanvas.instance);
      this.ok.execute();
      if (GameCanvas.dialog == this) {
         GameCanvas.dialog = null;
      }
   }

   public final void paint(Graphics g) {
      int width = GameCanvas.screenWidth - 30;
      if (this.lines == null) {
         this.lines = GameFont.plainFont.wrap(this.text, width - 16);
      }
      int height = this.lines.length * 14 + 16;
      int y = (GameCanvas.screenHeight - height) / 2;
      Drawing.drawPanel(g, 15, y, width, height);
      for (int i = 0; i < this.lines.length; i++) {
         GameFont.plainFont.drawString(g, this.lines[i], GameCanvas.screenWidth / 2, y + 8 + i * 14, 2);
      }
      if (!this.loading) {
         BaseScreen.paintBar(g, "OK", this.cancel != null || this.input != null ? "Hủy" : null);
      }
   }
}
