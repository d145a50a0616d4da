/*
 * Starts the emulator once for the class, then checks the running game. The game canvas must be on
 * the display and the game MIDlet must be the registered instance. Frames must keep advancing, one
 * player object must be shared by scene, canvas screen and game screen, and monsters must exist.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javak.microedition.midlet.MiDlet;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {
   @BeforeClass
   public static void start() throws Exception {
      Emulator.start();
   }

   @Test
   public void theMidletShowsTheRunningCanvasWithTheWorldAndOnePlayer() throws Exception {
      assertSame(GameCanvas.instance, MiDlet.instance.display.getCurrent());
      assertSame(VitConameMidlet.instance, MiDlet.instance);
      int frame = Game.frameCount;
      // The counter can only grow during this wait if the game loop is running.
      Thread.sleep(300);
      assertTrue(Game.frameCount > frame);
      assertSame(Game.player, Game.scene.player);
      assertSame(Game.player, GameCanvas.screen.player);
      assertSame(Game.player, Game.gameScreen.hero);
      assertEquals(Game.player.id, Game.gameScreen.heroId);
      assertTrue(Game.scene.monsters.size() > 0);
      assertNotNull(MiDlet.instance.mainScreen);
   }
}
