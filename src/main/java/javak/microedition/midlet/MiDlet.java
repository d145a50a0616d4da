package javak.microedition.midlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet base that holds the auto add-on's settings: setkey is the key code of the auto
 * hotkey, sa's index 1 shows an Alert when auto mode is toggled, and mainScreen is the form that
 * holds them, with a command back to the game.
 */
public abstract class MiDlet extends MIDlet implements CommandListener {
   public static MiDlet instance;
   public Display display;
   public TextField setkey = new TextField("setkey", "35", 4, TextField.NUMERIC);
   public ChoiceGroup sa = new ChoiceGroup("sa", Choice.EXCLUSIVE, new String[]{"0", "1"}, null);
   public Form mainScreen = new Form("auto");
   protected Displayable game;

   protected MiDlet() {
      instance = this;
      this.display = Display.getDisplay(this);
      this.sa.setSelectedIndex(1, true);
      this.mainScreen.append(this.setkey);
      this.mainScreen.append(this.sa);
      this.mainScreen.addCommand(new Command("OK", Command.BACK, 1));
      this.mainScreen.setCommandListener(this);
   }

   public void commandAction(Command command, Displayable displayable) {
      this.display.setCurrent(this.game);
   }
}
