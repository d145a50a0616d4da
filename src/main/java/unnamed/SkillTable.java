package unnamed;

/** The level each skill asks for, by the points already in it. */
public final class SkillTable {
   public static int[][] levels = new int[0][];

   public static int requiredLevel(int skill, int points) {
      int[] row = levels[skill];
      return row[Math.min(points, row.length - 1)];
   }
}
