package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game side of the world: the hero and its id, the camera that follows the focus, the
 * effects that fly and float, and the training panel.
 */
public final class Effects {
   public static int cameraX;
   public static int cameraY;
   /** The effect a monster's close attack shows. */
   public static int effectId = 3;
   public static Vector particles = new Vector();
   public static int layer;
   private static int[] colors = new int[]{0xffffff, 0xffff40, 0x40ff40};
   public final Player hero;
   public final short heroId;
   public Combatant focus;
   public final TrainingMenu itemPanel = TrainingMenu.instance();

   public Effects(Player hero) {
      this.hero = hero;
      this.heroId = hero.id;
      this.focus = hero;
      this.itemPanel.setOwner(this);
   }

   /** Text at (x, y) rising speed a frame: colour -1 is damage red, else 0 white, 1 yellow, 2 green. */
   public final void addFloatText(String text, int font, int x, int y, int color, int speed) {
      Effect effect = new Effect();
      effect.text = text;
      effect.color = color < 0 ? 0xff4040 : colors[color];
      effect.x = x;
      effect.y = y;
      effect.speed = speed;
      particles.addElement(effect);
   }

   /** A close attack at (x, y): effect id there, and each target takes its damage. */
   public static void spawnAt(int x, int y, int id, Vector targets) {
      EffectSprites.spawn(x, y, id);
      for (int i = 0; i < targets.size(); i++) {
         Combatant target = (Combatant) targets.elementAt(i);
         target.onHit();
         Game.gameScreen.addFloatText("-" + target.damage, 0, target.x, target.y - 15, -1, -2);
      }
   }

   /** With no focus, the camera goes to the monster with this key. */
   public final void centerOn(int key) {
      for (int i = 0; this.focus == null && i < Game.scene.monsters.size(); i++) {
         BaseScene monster = (BaseScene) Game.scene.monsters.elementAt(i);
         if (monster.key == key) {
            cameraX = monster.posX - GameCanvas.screenWidth / 2;
            cameraY = monster.posY - GameCanvas.screenHeight / 2;
         }
      }
   }

   /** Logs in again with the token. */
   public final void relogin(String token) {
      Connection.instance().send(Connection.LOGIN, token);
   }

   public final void update() {
      if (this.focus != null) {
         cameraX = this.focus.posX - GameCanvas.screenWidth / 2;
         cameraY = this.focus.posY - GameCanvas.screenHeight / 2;
      }
      update(particles);
      update(EffectSprites.effects);
      update(EffectSprites.pending);
   }

   private static void update(Vector effects) {
      for (int i = effects.size() - 1; i >= 0; i--) {
         Effect effect = (Effect) effects.elementAt(i);
         effect.update();
         if (effect.done) {
            effects.removeElement(effect);
         }
      }
   }

   /** Draws the effects, with the graphics moved to the camera. */
   public final void paint(Graphics g) {
      paint(g, particles);
      paint(g, EffectSprites.effects);
      paint(g, EffectSprites.pending);
   }

   private static void paint(Graphics g, Vector effects) {
      for (int i = 0; i < effects.size(); i++) {
         ((Effect) effects.elementAt(i)).paint(g);
      }
   }
}
