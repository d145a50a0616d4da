package unnamed;

/** Opens a record's text in the text screen. */
final class RecordDialog implements Action {
   private final RecordEntry entry;

   RecordDialog(RecordEntry entry) {
      this.entry = entry;
   }

   public final void run() {
      TextScreen.getInstance().setText(this.entry.text);
      TextScreen.getInstance().show();
   }
}
