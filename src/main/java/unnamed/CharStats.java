/*
 * Plain data holder for a type code and a rectangle's position and size.
 */
package unnamed;

public final class CharStats
{
    public byte  type;
    public short left;
    public short top;
    public short width;
    public short height;
}
