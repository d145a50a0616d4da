package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** The one player: walks with the keys, attacks the focused target through a stepper. */
public final class Player extends SteppedActor {
   /** The goods of the open shop (PlayerItem). */
   public static Vector shopItems = new Vector();
   /** Points already put in each skill. */
   public static int[] skillLevels = new int[10];
   public String name = "";
   public int skillPoints;
   public PlayerItem craftItem;
   public int[] itemCounts = new int[10];
   public long[] useTimes = new long[10];
   public int[] cooldowns = new int[10];
   public int[] counts = new int[10];
   public long[] skillTimes = new long[10];
   public int velX;
   public int velY;

   /** Crafting needs the alchemy potion (consumable 0). */
   public static boolean isReady() {
      return GameCanvas.player.itemCounts[0] > 0;
   }

   public final boolean isMoving() {
      return this.velX != 0 || this.velY != 0;
   }

   public final void stop() {
      this.velX = 0;
      this.velY = 0;
   }

   /** Values sent by the server: hp, level, skill points. */
   public final void apply(short[] values) {
      this.hp = values[0];
      this.level = values[1];
      this.skillPoints = values[2];
   }

   /**
    * Attacks the focused target, which turns on the player. A hit lands at phase 3
    * (DamageStepper), or drops loot at phase 9 when it is the last (ItemDropStepper). A skill
    * throws missiles at tick 9 (AttackAnimation), or with more monsters beside the target strikes
    * them all at phase 10 (ActionEffectStepper).
    */
   public final void attack(boolean skill) {
      Combatant focused = Game.scene.focused;
      if (focused == null || this.active != 0) {
         return;
      }
      int dx = focused.posX - this.posX;
      int dy = focused.posY - this.posY;
      this.direction = Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? 2 : 3) : (dy < 0 ? 1 : 0);
      int hit = this.level * 2 + Delay.random(10);
      if (focused instanceof Actor) {
         ((Actor) focused).target = this;
      }
      Vector hits = new Vector();
      hits.addElement(focused);
      for (int i = 0; skill && i < Game.scene.monsters.size(); i++) {
         BaseScene monster = (BaseScene) Game.scene.monsters.elementAt(i);
         if (monster != focused && monster.isInteractive() && Trig.distance(monster.posX, monster.posY, focused.posX, focused.posY) <= 60) {
            hits.addElement(monster);
         }
      }
      BaseStepper stepper;
      if (!skill) {
         stepper = focused.hp <= hit ? new ItemDropStepper() : new DamageStepper();
      } else if (hits.size() > 1) {
         ActionEffectStepper effect = new ActionEffectStepper(true, (byte) 0);
         effect.setTargets(hits);
         stepper = effect;
      } else {
         AttackAnimation animation = new AttackAnimation();
         animation.setLevel(Math.min(this.level, 11));
         animation.getScale();
         stepper = animation;
      }
      for (int i = 0; i < hits.size(); i++) {
         Combatant target = (Combatant) hits.elementAt(i);
         target.damage = hit;
         if (!(stepper instanceof DamageStepper)) {
            target.onHit();
         }
      }
      this.play(stepper, focused, hit, (byte) 0);
   }

   public final void update() {
      this.posX += this.velX;
      this.posY += this.velY;
      super.update();
   }

   public final void paint(Graphics g) {
      g.setColor(0x303030);
      g.fillArc(this.posX - 8, this.posY - 3, 16, 6, 0, 360);
      g.setColor(this.active != 0 ? 0xffd040 : 0x2060ff);
      g.fillRect(this.posX - 5, this.posY - 24, 10, 22);
   }
}
