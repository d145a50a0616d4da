package unnamed;

/** A record of the world screen's list (notices, quests): its type, whether it shows, its text. */
public final class RecordEntry {
   public int type;
   public boolean visible;
   public String text;
}
