package unnamed;

import javax.microedition.lcdui.Graphics;

/** The server choice: the six entries with the chosen one marked; fire moves to the next. */
public final class StartScreen extends BaseScreen {
   public StartScreen() {
      this.centerCommand = new MenuCommand("Đổi", new CycleOptionAction());
      this.rightCommand = new MenuCommand("Đóng", new ForwardAction(GameCanvas.screen));
   }

   public final void paint(Graphics g) {
      Game.paintBackground(g);
      for (int i = 0; i < CycleOptionAction.labels.length; i++) {
         if (i == CycleOptionAction.index) {
            g.setColor(0x805020);
            g.fillRect(20, 20 + i * 18, GameCanvas.screenWidth - 40, 18);
         }
         GameFont.plainFont.drawString(g, (i + 1) + ". " + CycleOptionAction.labels[i], 30, 22 + i * 18, 0);
      }
      super.paint(g);
   }
}
