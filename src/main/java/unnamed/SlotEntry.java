/*
 * Holds an entry's listing data and draws its icon through ItemRenderer, centred on (x, y).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SlotEntry {

    public String name = "";
    public String description = "";
    public short itemId;
    public int price;
    public byte level;
    public byte quality;
    public long timestamp;
    /**
     * Only slot picks the icon; the default 0 gives icon 7500.
     */
    public byte slot = 0;

    public final void draw(Graphics g, int x, int y) {

        // The icon id is 7500 plus slot, whatever itemId holds.
        ItemRenderer.drawIcon(g, (short) (7500 + this.slot), x, y);
    }
}
