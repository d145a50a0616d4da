package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A world object that runs its own state machine (monsters, pets): it walks with velX/velY, takes
 * hits through a hit timer (pendingHp holds the hp it drops to) and respawns at home.
 */
public class BaseScene extends SteppedActor {
   public Combatant combatant;
   public int frames;
   public boolean active;
   public boolean alive = true;
   public boolean removed;
   public boolean paused;
   public boolean frozen;
   public boolean stunned;
   public boolean loaded;
   public boolean finished;
   public int baseHp = 100;
   public int pendingHp = 100;
   public int hitTimer;
   public int spawnIndex;
   public int respawnDelay = -1;
   public int ownerId = -1;
   public int key;
   public int mapIndex;
   public int iconIndex;
   public int frameOffset;
   public byte[] frameIndices = new byte[]{0, 1, 2, 3};
   public int timer;
   public int idleLimit;
   public int idleTicks;
   public int moveTicks;
   public int pathIndex;
   public int waitTicks;
   public int range = 60;
   public int reach = 20;
   public int scale = 1;
   public byte frame;
   public byte heading;
   public byte lastHeading = -100;
   public byte speedStep = 2;
   public byte velX;
   public byte velY;
   public short homeX;
   public short homeY;
   public short goalX;
   public short goalY;
   public long deadline;
   public long stunEnd;
   public long lastRefresh;
   public long wakeTime;
   public long respawnAt;

   public BaseScene() {
      this.kind = 1;
   }

   /** Puts the object at home, where it wanders and respawns. */
   public final void placeAt(int homeX, int homeY) {
      this.homeX = this.goalX = this.posX = (short) homeX;
      this.homeY = this.goalY = this.posY = (short) homeY;
      this.updatePosition();
   }

   public void startAttack(Vector targets, byte mode) {
      this.state = 3;
   }

   /** Owned objects walk to their goal; others walk after their target, attacking within reach, or end a wander step. */
   public final void chase() {
      if (this.ownerId >= 0) {
         this.walkTo(this.goalX, this.goalY);
         if (this.posX == this.goalX && this.posY == this.goalY) {
            this.state = 0;
         }
      } else if (this.target != null && this.target.hp > 0) {
         if (Math.abs(this.posX - this.target.posX) <= this.reach && Math.abs(this.posY - this.target.posY) <= this.reach) {
            this.velX = 0;
            this.velY = 0;
            Vector targets = new Vector();
            targets.addElement(this.target);
            this.target.damage = 1 + Delay.random(5);
            this.startAttack(targets, Delay.monsterData[this.spawnIndex] == null ? 0 : Delay.monsterData[this.spawnIndex].attack);
         } else {
            this.walkTo(this.target.posX, this.target.posY);
         }
      } else if (++this.moveTicks > 20) {
         this.moveTicks = 0;
         this.velX = 0;
         this.velY = 0;
         this.state = 0;
         this.lastHeading = this.heading;
         this.idleLimit = Delay.nextDelay();
      }
   }

   /** Sets the velocity one speedStep toward (tx, ty) on each axis, without overshooting. */
   public final void walkTo(int tx, int ty) {
      this.velX = (byte) Math.max(-this.speedStep, Math.min(this.speedStep, tx - this.posX));
      this.velY = (byte) Math.max(-this.speedStep, Math.min(this.speedStep, ty - this.posY));
      if (this.velX != 0 || this.velY != 0) {
         this.heading = (byte) (Math.abs(this.velX) >= Math.abs(this.velY) ? (this.velX < 0 ? 2 : 3) : (this.velY < 0 ? 1 : 0));
      }
   }

   public final void move() {
      if (!this.stunned && !this.frozen && this.hitTimer == 0) {
         this.posX += this.velX;
         this.posY += this.velY;
      }
   }

   public final void updatePosition() {
      this.x = this.posX;
      this.y = this.posY;
   }

   /** A hit lands after the hit timer: hp drops to pendingHp then. */
   public void onHit() {
      this.pendingHp = this.hp - this.damage;
      this.hitTimer = 6;
   }

   public final void hitStart() {
      this.stunned = true;
      this.stunEnd = System.currentTimeMillis() + 300;
      this.onHit();
   }

   public final void hitEnd() {
      this.stunned = false;
   }

   /** Takes the sprite of Delay.monsterData[index] for the corner portrait. */
   public final void loadFrames(int index) {
      this.mapIndex = index;
      Drawing.spriteData[index] = Delay.monsterData[index];
   }

   public void bindTo(Entity owner) {
      this.ownerId = owner.id;
   }

   public boolean isInteractive() {
      return this.hp > 0 && !this.removed;
   }

   /** A fire pressed beside this object focuses it. */
   public void handleInput(InputEvent event) {
      if (this.isInteractive() && Math.abs(event.x - this.posX) <= 40 && Math.abs(event.y - this.posY) <= 40) {
         Game.scene.focused = this;
      }
   }

   public void paintBase(Graphics g) {
      g.setColor(0x303030);
      g.fillArc(this.posX - 10, this.posY - 4, 20, 8, 0, 360);
   }

   /** The hp bar over the object. */
   public final void paintStatus(Graphics g) {
      g.setColor(0x400000);
      g.fillRect(this.posX - 12, this.posY - 44, 24, 3);
      g.setColor(0xff2020);
      g.fillRect(this.posX - 12, this.posY - 44, 24 * Math.max(0, this.hp) / Math.max(1, this.baseHp), 3);
   }

   public void paintCorner(Graphics g, int x) {
      g.setColor(0xffffff);
      g.drawString(this.hp + "/" + this.baseHp, x, 2, Graphics.TOP | Graphics.RIGHT);
   }
}
