/*
 * Runs one of three commands chosen by the mode given at construction. Mode 1 shows a message
 * built from a character table, mode 2 opens an eight-entry menu whose entries each bind a decoded
 * label to an action object, and mode 3 ends the MIDlet through notifyDestroyed. Any other mode
 * does nothing.
 */
package unnamed;

import java.util.Vector;

public final class MenuSelectAction implements Action
{
    private int  mode;
    public MenuSelectAction(final int mode) {
        this.mode = mode;
    }
    public final void execute() {
        final Vector<MenuItem> vector = new Vector<MenuItem>();
        switch (mode) {
        case 1: {
        	char [] hints = new char[]{};
        	String decoded = "";
            // Each character is shifted down by a fixed offset before being appended.
            for( char i = 0; i < hints.length;i++) {
            	decoded += (char)(hints[i] - 1345);
            }
            Game.showMessage(decoded);
            break;
        }
        case 2: {
            vector.addElement(new MenuItem(StringDecoder.decode(new char []{}), new TrainAction(Game.gameScreen)));
            vector.addElement(new MenuItem(StringDecoder.decode(new char []{}), new StartAutoTrainAction(Game.gameScreen)));
            vector.addElement(new MenuItem(StringDecoder.decode(new char []{}), new OptionsAction(Game.gameScreen)));
            vector.addElement(new MenuItem(StringDecoder.decode(new char []{}), new HelpAction(Game.gameScreen)));
            vector.addElement(new MenuItem(StringDecoder.decode(new char []{}), new ScoresAction(Game.gameScreen)));
            vector.addElement(new MenuItem(StringDecoder.decode(new char []{}), new ExitToMenuAction()));
            vector.addElement(new MenuItem(StringDecoder.decode(new char []{}), new SettingsAction(Game.gameScreen)));
            vector.addElement(new MenuItem(StringDecoder.decode(new char []{}), new ExitAction()));
            // The menu is shown with a second argument of 3, where SlotMenuAction passes 0.
            Game.menu.showMenu(vector, 3);
            break;
        }
        case   3: {
            VitConameMidlet.instance.notifyDestroyed();
        }break;
        }
    }
}
