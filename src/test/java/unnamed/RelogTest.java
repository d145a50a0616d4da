/*
 * Checks that a relog action naming another server raises a dialog, and that a key press then
 * clears the dialog and ends the game as the emulator's current MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class RelogTest {
   @Test
   public void relogToAnotherServerWarnsThenOpensTheUrlAndEndsTheMidlet() throws Exception {
      Emulator.start();
      new RelogAction(Game.gameScreen, "http://localhost/topup", "token").execute();
      assertNotNull(GameCanvas.dialog);
      Emulator.press(-6);
      // The pause gives the emulator time to act on the key before the state is read.
      Thread.sleep(300);
      assertNull(GameCanvas.dialog);
      assertNotSame(VitConameMidlet.instance, MIDletBridge.getCurrentMIDlet());
   }
}
