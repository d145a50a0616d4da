package unnamed;

import java.util.Vector;

public final class AutoMenu implements Action {
	public final void execute() {
		Vector vector;
		(vector = new Vector<>())
				.addElement(new MenuItem(new StringBuffer()
				.append(StringDecoder.decode(new char[]{}))
				.append(ModeSelectAction.labels[ModeSelectAction.selected]).toString(), new ModeSelectAction()));
		vector.addElement(new MenuItem(StringDecoder.decode(new char[]{}), new SettingsAction()));
		vector.addElement(new MenuItem(String.valueOf(AutoHitToggle.enabled ? StringDecoder.decode(new char[]{})
				: StringDecoder.decode(new char[]{}))
				.concat(StringDecoder.decode(new char[]{})), new AutoHitToggle()));
		vector.addElement(new MenuItem(String.valueOf(AutoAttackToggle.enabled ? StringDecoder.decode(new char[]{})
				: StringDecoder.decode(new char[]{}))
				.concat(StringDecoder.decode(new char[]{})), new AutoAttackToggle()));
		vector.addElement(new MenuItem(String.valueOf(AutoFeatureToggle.enabled ? StringDecoder.decode(new char[]{})
				: StringDecoder.decode(new char[]{}))
				.concat(StringDecoder.decode(new char[]{})), new AutoFeatureToggle()));
		vector.addElement(new MenuItem(DynamicLabelAction.getLabel(), new DynamicLabelAction()));
		Game.menu.showMenu(vector, 3);
	}
}
