/*
 * Runs the game loop and routes input. The constructor builds the player, the effects, the scene
 * and the world screen in the order each needs the one before; run then repeats update and paint
 * each frame. onKeyDown and onKeyUp record held state in keys and released, and hand the key to
 * the topmost open layer. paint draws those layers from the bottom up, so the layer that takes
 * keys is drawn on top. update runs under the same lock as paint and the key handlers, so a key
 * never changes state halfway through an update.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The canvas: a loop thread updates the world and what is open over it, then paints them. Keys go
 * to the dialog, the popup, the menu, the panel, the screen or the world, the first one open.
 */
public final class Game extends GameCanvas implements Runnable {
   public static final int FRAME_MS = 50;
   public static final int LEFT_SOFT = 12;
   public static final int RIGHT_SOFT = 13;
   public static int frameCount;
   public static Menu menu = new Menu();
   public static Panel activePanel;
   public static Scene scene;
   public static Effects gameScreen;
   private static boolean[] released = new boolean[keys.length];

   public Game() {
      this.setFullScreenMode(true);
      screenWidth = this.getWidth();
      screenHeight = this.getHeight();
      player = new Player();
      player.name = "player";
      player.id = 1;
      Delay.fillBag();
      // Effects is made before Scene, which takes it.
      gameScreen = new Effects(player);
      scene = new Scene(player, gameScreen);
      screen = new GameScreen(player);
      QuickSlot.loadImages();
      scene.reload();
   }

   public final void run() {
      while (true) {
         long start = System.currentTimeMillis();
         synchronized (this) {
            this.update();
         }
         this.repaint();
         this.serviceRepaints();
         try {
            // Sleeps whatever is left of the 50 ms frame, but at least 5 ms: a frame that took 30
            // ms sleeps 20, and one that took 70 ms sleeps 5. An interrupt ends the loop.
            Thread.sleep(Math.max(5, FRAME_MS - (System.currentTimeMillis() - start)));
         } catch (InterruptedException e) {
            return;
         }
      }
   }

   final void update() {
      ++frameCount;
      // The world screen updates every frame, even under a dialog or menu; a panel or other screen
      // updates only when nothing modal covers it.
      screen.update();
      if (dialog == null && popup == null && !menu.isOpen()) {
         if (activePanel != null) {
            activePanel.update();
         } else if (BaseScreen.current() != null) {
            BaseScreen.current().update();
         }
      }
      // A key let go is cleared after the frame that saw it.
      for (int i = 0; i < keys.length; i++) {
         if (released[i]) {
            keys[i] = released[i] = false;
         }
      }
   }

   protected final synchronized void paint(Graphics g) {
      if (BaseScreen.current() != null) {
         BaseScreen.current().paint(g);
      } else {
         screen.paint(g);
      }
      if (activePanel != null) {
         BaseScreen.whole(g);
         activePanel.paint(g);
      }
      if (menu.isOpen()) {
         BaseScreen.whole(g);
         menu.paint(g);
      }
      if (popup != null) {
         BaseScreen.whole(g);
         popup.paint(g);
      }
      if (dialog != null) {
         BaseScreen.whole(g);
         dialog.paint(g);
      }
   }

   /** The index in keys of a key code: digits 0 to 9 (arrows as 2, 4, 6, 8 and fire as 5), * 10, # 11, soft keys 12 and 13; -1 for others. */
   final int index(int keyCode) {
      // Key codes -6 and -7 are taken as the left and right soft keys.
      if (keyCode == -6 || keyCode == -7) {
         return keyCode == -6 ? LEFT_SOFT : RIGHT_SOFT;
      }
      if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
         return keyCode - KEY_NUM0;
      }
      if (keyCode == KEY_STAR || keyCode == KEY_POUND) {
         return keyCode == KEY_STAR ? 10 : 11;
      }
      // getGameAction throws IllegalArgumentException for a code that is not a valid key, which
      // falls through to -1.
      try {
         switch (this.getGameAction(keyCode)) {
         case UP:
            return 2;
         case DOWN:
            return 8;
         case LEFT:
            return 4;
         case RIGHT:
            return 6;
         case FIRE:
            return 5;
         }
      } catch (IllegalArgumentException e) {
      }
      return -1;
   }

   public final synchronized void onKeyDown(int keyCode) {
      int key = this.index(keyCode);
      if (key < 0) {
         return;
      }
      boolean press = key == 5 || key == LEFT_SOFT || key == RIGHT_SOFT;
      // A new press cancels a pending release, so a release and a press in one frame leave the key
      // held.
      released[key] = false;
      // A key counts as held only while no dialog, popup or menu is open; fire and the soft keys
      // count only while a panel is open, so the world's walking never sees them held.
      keys[key] = dialog == null && popup == null && !menu.isOpen() && (!press || activePanel != null);
      if (dialog != null) {
         dialog.onKey(key);
      } else if (popup != null) {
         popup.onKey(key);
      } else if (menu.isOpen()) {
         menu.onKey(key);
      } else if (activePanel == null) {
         if (BaseScreen.current() != null) {
            BaseScreen.current().onKey(key);
         } else {
            screen.onKey(key);
         }
      }
      this.repaint();
   }

   public final synchronized void onKeyUp(int keyCode) {
      int key = this.index(keyCode);
      if (key >= 0) {
         // The key stays set until the next update clears it, so a tap shorter than a frame is
         // still seen once.
         released[key] = true;
      }
   }

   public static void closeMenu() {
      menu.close();
   }

   /** Groups of three digits split by dots: 1234567 gives 1.234.567. */
   public static String formatMoney(long money) {
      String digits = String.valueOf(Math.abs(money));
      String text = "";
      // Works on the absolute value and takes three digits from the right on each pass: 1234567
      // gives 567, then 234.567, then 1.234.567; -1000 gives -1.000.
      for (int i = digits.length(); i > 0; i -= 3) {
         text = digits.substring(Math.max(0, i - 3), i) + (text.length() > 0 ? "." + text : "");
      }
      return (money < 0 ? "-" : "") + text;
   }

   public static void paintBackground(Graphics g) {
      g.setColor(0x081020);
      g.fillRect(0, 0, screenWidth, screenHeight);
   }

   /** Closes all that is open over the world. */
   public static void reload() {
      menu.close();
      popup = null;
      dialog = null;
      activePanel = null;
      TextScreen.reset();
      screen.show();
   }
}
