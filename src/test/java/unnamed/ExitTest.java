/*
 * Opens the game menu, runs its eighth entry and, after 300 ms, expects the emulator to report
 * another MIDlet as current.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
   @Test
   public void theLastGameMenuEntryEndsTheMidlet() throws Exception {
      Emulator.start();
      new MenuSelectAction(2).execute();
      ((MenuItem) Game.menu.items.elementAt(7)).action.execute();
      Thread.sleep(300);
      assertNotSame(VitConameMidlet.instance, MIDletBridge.getCurrentMIDlet());
   }
}
