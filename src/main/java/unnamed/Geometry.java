package unnamed;

/** Compass sectors. */
public final class Geometry {
   /** How far round the turn angle lies, in sixteenths (0 to 15), rounded. */
   public static int sector(int angle) {
      return (angle * 16 + Trig.TURN / 2) / Trig.TURN % 16;
   }
}
