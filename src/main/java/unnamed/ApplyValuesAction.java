package unnamed;

final class ApplyValuesAction implements Action {
	private final short[] values;

	ApplyValuesAction(short[] values) {
		this.values = values;
	}

	public final void execute() {
		Game.player.apply(values);
		Game.refresh();
	}
}
