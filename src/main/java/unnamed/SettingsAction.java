/*
 * Switches the display to the MIDlet's main screen; both constructors ignore their arguments.
 */
package unnamed;

import javak.microedition.midlet.MiDlet;

/** Opens the auto settings form. */
final class SettingsAction implements Action {
   SettingsAction() {
   }

   SettingsAction(Effects owner) {
   }

   public final void run() {
      MiDlet.instance.display.setCurrent(MiDlet.instance.mainScreen);
   }
}
