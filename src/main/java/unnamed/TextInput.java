package unnamed;

import javak.microedition.midlet.MiDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/** The phone's own text field behind a dialog that asks for text. */
public final class TextInput extends TextBox implements CommandListener {
   private final Dialog dialog;

   TextInput(Dialog dialog, int constraints) {
      super(dialog.text, "", 40, constraints);
      this.dialog = dialog;
      this.addCommand(new Command("OK", Command.OK, 1));
      this.addCommand(new Command("Hủy", Command.BACK, 1));
      this.setCommandListener(this);
   }

   public final String getText() {
      return this.getString();
   }

   public final void commandAction(Command command, Displayable displayable) {
      if (command.getCommandType() == Command.OK) {
         this.dialog.entered();
      } else {
         MiDlet.instance.display.setCurrent(GameCanvas.instance);
         GameCanvas.dialog = null;
      }
   }

   /** Opens a dialog that asks for text (TextField.ANY) or a number (TextField.NUMERIC); ok reads it from GameCanvas.dialog.input. */
   public static void ask(String title, Action ok, int constraints) {
      GameCanvas.dialog = new Dialog(title, ok, null, false);
      GameCanvas.dialog.input = new TextInput(GameCanvas.dialog, constraints);
      MiDlet.instance.display.setCurrent(GameCanvas.dialog.input);
   }
}
