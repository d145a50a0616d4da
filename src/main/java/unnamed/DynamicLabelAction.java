package unnamed;

import javak.microedition.midlet.MiDlet;

/** Turns auto mode on or off as its hotkey does; the label tells which it is. */
public final class DynamicLabelAction implements Action {
   public static String getLabel() {
      return "Auto: " + (GameCanvas.instance.autoEnabled ? "bật" : "tắt");
   }

   public final void execute() {
      GameCanvas.instance.keyPressed(Integer.parseInt(MiDlet.instance.setkey.getString()));
   }
}
