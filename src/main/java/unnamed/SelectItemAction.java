/*
 * Opens a confirm dialog for the record at the panel's selected row, counting only visible records
 * whose type matches GameScreen.recordType. It returns at once when the selection is past the
 * record count, and shows a message instead while the hero is moving.
 */
package unnamed;

final class SelectItemAction implements Action
{
    private GameScreen panel;

    SelectItemAction(final GameScreen panel) {
        this.panel = panel;
    }

    public final void execute() {
        this.panel.refresh();
        if (this.panel.selected >= Delay.records.size()) {
            return;
        }
        if (Game.gameScreen.hero.isMoving()) {
            Game.showMessage("");
            return;
        }
        int row = 0;
        for (int size = Delay.records.size(), i = 0; i < size; ++i) {
            final RecordEntry recordEntry;
            if ((recordEntry = (RecordEntry) Delay.records.elementAt(i)).type == GameScreen.recordType && recordEntry.visible) {
                // row counts only matching entries, so the selection indexes the filtered list,
                // not Delay.records.
                if (row == this.panel.selected) {
                    Game.showConfirm("", new RecordDialog(recordEntry));
                    return;
                }
                ++row;
            }
        }
    }
}
