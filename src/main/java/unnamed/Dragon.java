/*
 * Animates a flying creature that drifts around the player and now and then spawns a missile aimed
 * at it. The static block loads two images and a table of sprite-sheet regions once, shared by
 * every instance. The constructor places the body 80 px up and left of the leader and fills a
 * 12-slot trail with that point. Each update advances a looping Tween and picks a new waypoint
 * near the leader when a leg ends. It also records positions into the trail and may fire every 20
 * frames. Paint draws ground shadows, then the tail end, body and trail 50 px higher, with the
 * draw order set by the body's heading segment.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Dragon extends BaseScene {
    /**
     * Region table read from dragonData. Each frame has an id and an x, y, width and height on the
     * sprite sheet, each stored as one signed byte.
     */
    private static FrameData frameData = new FrameData();
    private static Image spriteSheet;
    private static Image shadowImage;
    /**
     * Position history: slot 0 holds the newest point and slot 11 the oldest. Slots shift every
     * second game frame, so neighbouring slots are two frames apart.
     */
    private short[] trailX = new short[12];
    private short[] trailY = new short[12];
    private Tween motion;
    private Combatant leader;
    private Combatant target;
    private int segment;
    private int frameIndex;
    private byte[] offsetX;
    private byte[] offsetY;
    private byte[] regionDx;
    private byte[] regionDy;
    private byte[] spriteIndex;
    private byte[] flips;
    private byte[] frameMap;
    private byte[] transforms;

    static {
        try {
            shadowImage = Image.createImage("/rong/shadow.png");
            spriteSheet = Image.createImage("/rong/Big0.png");
            InputStream inputStream = Dragon.class.getResourceAsStream("/rong/dragonData");
            // The first byte is the frame count, and each frame then takes five bytes in the order
            // id, x, y, w, h. On IOException the trace is printed and loading stops where it
            // failed.
            int count = (byte) inputStream.read();

            frameData.ids = new byte[count];
            frameData.xs = new byte[count];
            frameData.ys = new byte[count];
            frameData.ws = new byte[count];
            frameData.hs = new byte[count];

            for (int i = 0; i < count; i++) {
                frameData.ids[i] = (byte) inputStream.read();
                frameData.xs[i] = (byte) inputStream.read();
                frameData.ys[i] = (byte) inputStream.read();
                frameData.ws[i] = (byte) inputStream.read();
                frameData.hs[i] = (byte) inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Dragon() {
        new Resource();

        // offsetX, offsetY, spriteIndex and flips are indexed by segment and place the body.
        // regionDx, regionDy, frameMap and transforms are indexed by frameIndex and place the tail
        // end.
        this.offsetX = new byte[]{5, 3, -1, -8, -8, 0, 0, 2};
        this.offsetY = new byte[]{-5, -8, -10, -7, -2, 0, 0, -3};
        this.regionDx = new byte[]{-12, -6, 0, 10, 10, 7, 0, -8};
        this.regionDy = new byte[]{4, 8, 12, 8, -2, -8, -10, -4};
        this.spriteIndex = new byte[]{2, 3, 4, 3, 2, 1, 0, 1};
        this.flips = new byte[]{0, 0, 0, 2, 2, 2, 0, 0};
        this.frameMap = new byte[]{9, 6, 9, 6, 9, 6, 9, 6};
        this.transforms = new byte[]{4, 3, 3, 1, 7, 0, 0, 2};

        this.leader = Game.scene.player;
        this.posX = (short) (this.leader.posX - 80);
        this.posY = (short) (this.leader.posY - 80);

        // Every trail slot starts at the spawn point, so the trail unfolds from one spot as the
        // body moves away.
        for (int i = 0; i < this.trailX.length; i++) {
            this.trailX[i] = this.posX;
            this.trailY[i] = this.posY;
        }

        // NoOpTarget ignores moveTo, so it acts as a waypoint whose position only update sets.
        this.target = new NoOpTarget();

        this.motion = new Tween();
        this.motion.looping = true;
        this.motion.setSpeed(20);
        this.motion.moveTo(7, this.posX, this.posY, 7, this.leader);
    }

    public final void update() {
        this.motion.update();

        // At the end of each leg the tween is rewound and aimed at a fresh waypoint. On each axis
        // that waypoint is the leader's coordinate minus 80 plus Delay.random(160).
        if (this.motion.finished) {
            this.motion.finished = false;
            this.motion.time = 0;

            this.target.posX = (short) (this.leader.posX - 80 + Delay.random(160));
            this.target.posY = (short) (this.leader.posY - 80 + Delay.random(160));

            this.motion.target = this.target;
        }

        this.posX = (short) this.motion.x;
        this.posY = (short) this.motion.y;

        // segment indexes 8-entry tables, so motion.sector must stay below 16.
        this.segment = this.motion.sector / 2;
        // The tail-end direction comes from the vector from trail slot 11 to slot 9. Its y is
        // negated because screen y grows downward, and halving the sector gives the 8-entry index.
        this.frameIndex = Geometry.sector(Trig.angle(this.trailX[9] - this.trailX[11], -(this.trailY[9] - this.trailY[11]))) / 2;

        // Every second frame the history moves one slot and slot 0 takes the current position, so
        // a point reaches slot 11 after 22 frames.
        if (Game.frameCount % 2 == 0) {
            for (int i = this.trailX.length - 1; i > 0; i--) {
                this.trailX[i] = this.trailX[i - 1];
                this.trailY[i] = this.trailY[i - 1];
            }
            this.trailX[0] = this.posX;
            this.trailY[0] = this.posY;
        }

        // Both points are lifted 50 px to match the drawing height. A shot fires only when the
        // leader is farther from trail slot 2 than from the body point and the two bearings differ
        // by less than 50 Trig angle units.
        if (Game.frameCount % 20 == 10) {
            int distLeaderToTail = Trig.distance(this.leader.posX, this.leader.posY, this.trailX[2], this.trailY[2] - 50);
            int distLeaderToBody = Trig.distance(this.leader.posX, this.leader.posY, this.posX + this.offsetX[this.segment], this.posY + this.offsetY[this.segment] - 50);
            int angleTailToLeader = Trig.angle(this.leader.posX - this.trailX[2], -(this.leader.posY - (this.trailY[2] - 50)));
            int angleBodyToLeader = Trig.angle(this.leader.posX - (this.posX + this.offsetX[this.segment]), -(this.leader.posY - (this.posY + this.offsetY[this.segment] - 50)));

            if (distLeaderToTail > distLeaderToBody) {
                if (Trig.absValue(angleTailToLeader - angleBodyToLeader) < 50) {
                    int angleBodyToTail = Trig.angle(this.trailX[2] - (this.posX + this.offsetX[this.segment]), -(this.trailY[2] - 50 - (this.posY + this.offsetY[this.segment] - 50)));

                    int size = 10;
                    // Offset of size 10 against angleBodyToTail, scaled through Trig.cos/sin and
                    // shifted right by 10.
                    int vx = -size * Trig.cos(angleBodyToTail) >> 10;
                    int vy = -(-size * Trig.sin(angleBodyToTail)) >> 10;

                    // Missile kind 4 starts at the body point shifted by (vx, vy), with this
                    // creature as source and the leader as target.
                    Missile.spawn(4, this, this.leader, this.posX + this.offsetX[this.segment] + vx, this.posY + this.offsetY[this.segment] - 50 + vy, 0, (byte) 0, angleBodyToTail);
                }
            }
        }
    }

    public final void paint(Graphics g) {
        // Shadows sit on the unlifted ground positions: slot 11 first, then slots 0 to 10, then
        // the body.
        g.drawImage(shadowImage, this.trailX[11], this.trailY[11], 3);

        for (int i = 0; i < this.trailX.length - 1; i++) {
            g.drawImage(shadowImage, this.trailX[i], this.trailY[i], 3);
        }

        g.drawImage(shadowImage, this.posX, this.posY, 3);

        // Anchor 3 is HCENTER | VCENTER, so every image is centred on its point.
        g.drawRegion(spriteSheet, frameData.xs[this.frameMap[this.frameIndex]], frameData.ys[this.frameMap[this.frameIndex]], frameData.ws[this.frameMap[this.frameIndex]], frameData.hs[this.frameMap[this.frameIndex]], this.transforms[this.frameIndex], this.trailX[11] + this.regionDx[this.frameIndex], this.trailY[11] + this.regionDy[this.frameIndex] - 50, 3);

        // For segments 1 to 3 the trail is painted after the body and covers it. For any other
        // segment the body is painted last and lies on top.
        if (this.segment == 1 || this.segment == 2 || this.segment == 3) {
            this.paintBody(g);
            this.paintTrail(g);
        } else {
            this.paintTrail(g);
            this.paintBody(g);
        }
    }

    /**
     * Draws sheet frame 5 untransformed at trail slots 0 to 10, lifted 50 px.
     */
    private void paintTrail(Graphics g) {
        for (int i = 0; i < this.trailX.length - 1; i++) {
            g.drawRegion(spriteSheet, frameData.xs[5], frameData.ys[5], frameData.ws[5], frameData.hs[5], 0, this.trailX[i], this.trailY[i] - 50, 3);
        }
    }

    /**
     * Example: segment 3 uses sheet frame 3 with transform 2, drawn at (posX - 8, posY - 7 - 50).
     */
    private void paintBody(Graphics g) {
        g.drawRegion(spriteSheet, frameData.xs[this.spriteIndex[this.segment]], frameData.ys[this.spriteIndex[this.segment]], frameData.ws[this.spriteIndex[this.segment]], frameData.hs[this.spriteIndex[this.segment]], this.flips[this.segment], this.posX + this.offsetX[this.segment], this.posY + this.offsetY[this.segment] - 50, 3);
    }
}
