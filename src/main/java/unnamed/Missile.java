/*
 * Moves a shot and settles its hit: spawn adds it to Effects.particles, and each update steps it
 * until it is within 10 px of a point 15 px above the target. It then ends, spawns a hit sprite,
 * floats the damage and runs ShowTextAction for a listed nonzero result; show floats plain text
 * over a combatant.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A shot from owner: it leaves along its angle, then flies at the target; where it lands the
 * damage floats up, and a result other than 0 is called out by the owner.
 */
public final class Missile extends Effect {
   public Actor owner;
   private Combatant target;
   private int kind;
   private int damage;
   private int result;
   private int angle;
   private int age;

   public static void spawn(int kind, Actor owner, Combatant target, int x, int y, int damage, int result, int angle) {
      Missile missile = new Missile();
      missile.kind = kind;
      missile.owner = owner;
      missile.target = target;
      missile.x = x;
      missile.y = y;
      missile.damage = damage;
      missile.result = result;
      missile.angle = angle;
      Effects.particles.addElement(missile);
   }

   /** Floats text over owner for ms milliseconds. */
   public static void show(Combatant owner, String text, int ms) {
      Effect effect = new Effect();
      effect.text = text;
      effect.color = 0xffffff;
      effect.x = owner.x;
      effect.y = owner.y - 40;
      // Life is counted in frames by integer division, so a time shorter than one frame gives 0.
      effect.life = ms / Game.FRAME_MS;
      Effects.particles.addElement(effect);
   }

   public final void update() {
      ++this.age;
      // For the first three updates, or always without a target, it drifts 8 px along the angle in
      // degrees, the >> 10 dividing by 1024; untargeted, it ends once its age passes 12.
      if (this.target == null || this.age < 4) {
         this.x += 8 * Trig.cos(Trig.toRad(this.angle)) >> 10;
         this.y -= 8 * Trig.sin(Trig.toRad(this.angle)) >> 10;
         this.done = this.target == null && this.age > 12;
         return;
      }
      int dx = this.target.x - this.x;
      int dy = this.target.y - 15 - this.y;
      int distance = Trig.distance(0, 0, dx, dy);
      // Moves 10 px toward the aim point per update, e.g. dx 30 and dy 40 at distance 50 give
      // steps of 6 and 8.
      if (distance > 10) {
         this.x += dx * 10 / distance;
         this.y += dy * 10 / distance;
         return;
      }
      this.done = true;
      EffectSprites.spawn(this.x, this.y, this.kind);
      if (this.damage > 0 && this.damage != 2000000) {
         Game.gameScreen.addFloatText("-" + this.damage, 0, this.target.x, this.target.y - 15, -1, -2);
      }
      if (this.result != 0 && this.result < MessageTable.messages.length) {
         new ShowTextAction(this, this.result).execute();
      }
   }

   public final void paint(Graphics g) {
      g.setColor(0xffa020);
      g.fillArc(this.x - 3, this.y - 3, 6, 6, 0, 360);
   }
}
