package unnamed;

final class ShowTextAction implements Action {
	private Missile missile;
	private final int messageId;

	ShowTextAction(Missile missile, int messageId) {
		this.missile = missile;
		this.messageId = messageId;
	}

	public final void execute() {
		Missile.show(missile.owner, MessageTable.messages[messageId], 500);
	}
}
