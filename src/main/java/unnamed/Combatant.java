package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/** A world object that moves on the map and takes hits; damage is the hit it is about to take. */
public class Combatant extends Entity {
   public static Random random = new Random();
   public short posX;
   public short posY;
   public int damage;
   public int hp = 100;
   public int offsetX;
   public int offsetY;

   /** Plays the hit: the pending damage comes off hp. */
   public void animate() {
      this.onHit();
      this.state = 2;
   }

   public void onHit() {
      this.hp = Math.max(0, this.hp - this.damage);
   }

   public void moveTo(short nx, short ny) {
      this.posX = nx;
      this.posY = ny;
   }

   public void update() {
   }

   public void paint(Graphics g) {
   }
}
