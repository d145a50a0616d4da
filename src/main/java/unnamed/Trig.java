package unnamed;

/** Integer trigonometry: angles in radians times 1024, results times 1024, y pointing up. */
public final class Trig {
   /** A whole turn, 2 pi times 1024. */
   public static final int TURN = 6434;

   public static int toRad(int degrees) {
      return (int) (Math.toRadians(degrees) * 1024.0);
   }

   public static int cos(int angle) {
      return (int) Math.round(Math.cos(angle / 1024.0) * 1024.0);
   }

   public static int sin(int angle) {
      return (int) Math.round(Math.sin(angle / 1024.0) * 1024.0);
   }

   /** The angle of (dx, dy), from 0 to TURN. */
   public static int angle(int dx, int dy) {
      int angle = (int) (Math.atan2(dy, dx) * 1024.0);
      return angle < 0 ? angle + TURN : angle;
   }

   public static int absValue(int value) {
      return value < 0 ? -value : value;
   }

   public static int distance(int x1, int y1, int x2, int y2) {
      return (int) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
   }
}
