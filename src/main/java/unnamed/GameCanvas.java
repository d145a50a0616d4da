package unnamed;

import java.util.Vector;

import javak.microedition.midlet.MiDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;

public abstract class GameCanvas extends Canvas {
	boolean autoEnabled;
	MiDlet midlet = MiDlet.instance;
	public static GameCanvas instance;
	public static GameScreen screen;
	public static Menu popup;
	public static Dialog dialog;
	public static int screenWidth;
	public static int screenHeight;
	public static boolean[] keys = new boolean[14];
	public static Player player;

	/** Lets go of the held keys and paints again. */
	public static void refresh() {
		for (int i = 0; i < keys.length; i++) {
			keys[i] = false;
		}
		instance.repaint();
	}

	public static void showMessage(String text) {
		showConfirm(text, null, null);
	}

	public static void showConfirm(String text, Action ok) {
		showConfirm(text, ok, null);
	}

	/** A question: the right soft key says no and closes it. */
	public static void showQuestion(String text, Action ok) {
		showConfirm(text, ok, new EmptyAction());
	}

	public static void showConfirm(String text, Action ok, Action cancel) {
		dialog = new Dialog(text, ok, cancel, false);
	}

	/** A message while waiting: closable ones close on a soft key, others stay until code closes them. */
	public static void showLoading(String text, boolean closable) {
		dialog = new Dialog(text, null, null, !closable);
	}

	protected void keyPressed(int i) {
		// The configured key toggles auto mode instead of being passed on
		if (i == Integer.parseInt(midlet.setkey.getString())) {
			try {
				autoEnabled = !autoEnabled;
				if (midlet.sa.getSelectedIndex() == 1) {
					midlet.display.setCurrent(new Alert(null,
							String.valueOf(autoEnabled ? "" : "").concat(" auto"), null,
							AlertType.INFO));
				}
				new Thread(new AutoModeTask(this)).start();
				return;
			} catch (Exception e) {
				return;
			}
		}
		onKeyDown(i);
	}

	protected void keyReleased(int i) {
		onKeyUp(i);
	}

	public void keyRepeated(int i) {
		if (i == Integer.parseInt(midlet.setkey.getString())) {
			autoEnabled = false;
			midlet.display.setCurrent(midlet.mainScreen);
		}
	}

	public void onKeyDown(int i) {}

	public void onKeyUp(int i) {}

	public GameCanvas() {
		instance = this;
	}

	public static String[] split(String s, char c) {
		Vector vector = new Vector<>();
		int indexOf;
		for (; (indexOf = s.indexOf(c)) != -1; s = s.substring(indexOf + 1)) {
			vector.addElement(s.substring(0, indexOf));
		}
		vector.addElement(s);
		String[] parts = new String[vector.size()];
		vector.copyInto(parts);
		return parts;
	}
}
