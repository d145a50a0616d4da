package unnamed;

/** A gem set in an item: it adds value to one stat, as points or as a percentage. */
public final class Gem {
   /** Stat names, read from the data file. */
   public static String[] labels = new String[0];
   public byte stat;
   public short value;
   public boolean percent;

   /** The stat's name; the names are the same for every line. */
   public final String getLabel(byte line) {
      return labels[this.stat] + ": ";
   }

   public final String getValueText() {
      return (this.value >= 0 ? "+" : "") + this.value;
   }

   public final boolean isPercent() {
      return this.percent;
   }

   /** The colour code of the gem's line: 2 when the item is flagged, else 1. */
   public final int getColorPrefix(boolean flagged) {
      return flagged ? 2 : 1;
   }
}
