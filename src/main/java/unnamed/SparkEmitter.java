/*
 * Runs a point effect that, by kind, either emits rising coloured sparks or loops a two-image
 * sprite, and can act as a trigger when armed. update adds two sparks per frame while on screen.
 * When armed it either empties an effect list for emitters not owned by the hero, or sends the
 * position to the Connection and saves once the hero comes within 17 units. paint draws and ages
 * the sparks, removing each once its life drops below zero.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class SparkEmitter extends Effect
{
    private int frame;
    private byte kind;
    /**
     * Spark life divided by 10 indexes this table, so life must stay below 60 to stay in range;
     * entries 4 and 5 are used for tones 5 and 15.
     */
    private static int colors[] = new int[]{0xffffa0, 0xffd040, 0xff9020, 0xff5010, 0xffffff, 0x80c0ff};
    private Vector sparks;
    private boolean armed;
    private boolean fired;

    public SparkEmitter(final int x, final int y, final short ownerId, final byte kind, final boolean armed) {
        this.frame = 0;
        this.sparks = new Vector();
        this.fired = false;
        this.armed = armed;
        this.x = x;
        super.y = y;
        this.ownerId = ownerId;
        this.kind = kind;
    }

    public final void update() {
        // Sparks are added only for a non-zero kind and owner, and only while the emitter is
        // inside the camera view widened by 20 pixels horizontally.
        if (this.kind != 0 && ownerId != 0 && x + 20 > Effects.cameraX && x - 20 < Effects.cameraX + Game.screenWidth && super.y > Effects.cameraY && super.y < Effects.cameraY + Game.screenHeight) {
            for (int i = 0; i < 2; ++i) {
                final int angle;
                // The product is shifted right by 10, so the radius of 18 is scaled by the Trig
                // value over 1024; subtracting dy/3 later flattens the vertical offset, e.g. dy
                // -18 becomes -12.
                final int dx = 18 * Trig.cos(Trig.toRad(angle = Delay.random(360))) >> 10;
                final int dy = -(18 * Trig.sin(Trig.toRad(angle))) >> 10;
                final Spark spark;
                (spark = new Spark(x + dx, super.y + dy - dy / 3, (byte)(15 + Delay.random(20)))).tone = (byte)Delay.random(20);
                sparks.addElement(spark);
            }
        }
        if (this.armed) {
            // 非自控actor
            if (this.ownerId != Game.gameScreen.heroId) {
                // For an emitter owned by someone else, kind 1 empties the pending queue and kind
                // 0 empties the effects list, on every update while armed.
                if (this.kind == 1) {
                    EffectSprites.pending.removeAllElements();
                }
                else if (this.kind == 0) {
                    EffectSprites.effects.removeAllElements();
                }
            }
            // 自控actor
            else if (!this.fired && Trig.distance(x, super.y, Game.gameScreen.hero.x, Game.gameScreen.hero.y) < 17) {
                Connection.instance().send(x, super.y, this.ownerId);
                Game.scene.focused = null;
                SaveManager.getInstance().save();
                this.fired = true;
            }
        }
    }

    public final void paint(final Graphics graphics) {
        // Off-screen emitters draw nothing; drawing continues until the point is 40 pixels below
        // the view, a looser bound than update's.
        if (x + 20 <= Effects.cameraX || x - 20 >= Effects.cameraX + Game.screenWidth || super.y <= Effects.cameraY || super.y - 40 >= Effects.cameraY + Game.screenHeight) {
        }
        else if (this.kind != 0) {
            for (int i = 0; i < this.sparks.size(); ++i) {
                Spark spark;
                if ((spark = (Spark) this.sparks.elementAt(i)).tone == 5) {
                    graphics.setColor(SparkEmitter.colors[4]);
                }
                else if (spark.tone == 15) {
                    graphics.setColor(SparkEmitter.colors[5]);
                }
                else {
                    graphics.setColor(SparkEmitter.colors[spark.life / 10]);
                }
                // Each spark is a 1-pixel-wide bar drawn upward from its y, with height growing
                // with life; e.g. life 30 gives a bar 11 pixels tall.
                graphics.fillRect(spark.x, spark.y - (1 + spark.life / 3), 1, 1 + spark.life / 3);
                // Sparks move and age here in paint, not in update, so they only advance when
                // drawn.
                spark.y -= 2;
                --spark.life;
                if (spark.life >= 0) {
                    continue;
                }
                sparks.removeElementAt(i--);
            }
        }
        else {
            // frame/6 picks row 0 or 1 of a 39x24 region, so each image holds for six paints;
            // anchor 3 centres it on the point.
            graphics.drawRegion(Drawing.spriteSheet, 0, this.frame / 6 * 24, 39, 24, 0, x, super.y, 3);
            ++this.frame;
            if (this.frame >= 12) {
                this.frame = 0;
            }
        }
    }
}
