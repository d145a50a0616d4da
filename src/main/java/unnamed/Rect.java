/*
 * Holds four edges as shorts; the int constructor arguments are narrowed, so values outside the
 * short range wrap.
 */
package unnamed;

public final class Rect {

    public short left;
    public short top;
    public short right;
    public short bottom;

    public Rect(int left, int top, int right, int bottom) {
        this.left = (short) left;
        this.top = (short) top;
        this.right = (short) right;
        this.bottom = (short) bottom;
    }
}
