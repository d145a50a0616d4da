package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The map the player is in: its monsters, the pet, the focused target and what lies on the
 * ground. Leaving it clears it; reloading fills it again from the data file's spawns.
 */
public final class Scene {
   /** The scene the player last left. */
   public static int currentId;
   /** The ground drawn once for the camera. */
   public static Image cache;
   public final Player player;
   public final Effects world;
   public Vector monsters = new Vector();
   public Combatant focused;
   public Dragon dragon;
   public int id;
   public boolean pending;
   public boolean visible;
   /** Items lying on the ground, and the one the player stands on. */
   public Vector items = new Vector();
   public Object selectedItem;
   /** Who is in the scene (ItemEntry), for the list of who is near. */
   public Vector entries = new Vector();
   public Image background;
   public int scroll;
   public int page = 1;

   public Scene(Player player, Effects world) {
      this.player = player;
      this.world = world;
   }

   /** Tells the server where something appeared. */
   public final void notifyMove(int x, int y) {
      Connection.instance().send(Connection.MOVE, new int[]{x, y});
   }

   /** Puts the player at the start, and the monsters and the pet in their places. */
   public final void reload() {
      this.clear();
      resetLayout(this);
      for (int i = 0; i < Delay.spawns.size(); i++) {
         int[] spawn = (int[]) Delay.spawns.elementAt(i);
         Monster monster = spawn[0] < 0 ? new ParticleMonster(0) : new Monster(spawn[0]);
         monster.id = (short) (100 + i);
         monster.key = monster.id;
         monster.respawnDelay = 5000;
         monster.placeAt(spawn[1], spawn[2]);
         this.monsters.addElement(monster);
         this.entries.addElement(new ItemEntry(monster.id, "#" + monster.id));
      }
      this.dragon = new Dragon();
      this.pending = false;
      this.visible = true;
   }

   /** The player or the monster with this id, or null. */
   public final Combatant find(int id) {
      for (int i = 0; i < this.monsters.size(); i++) {
         if (((Combatant) this.monsters.elementAt(i)).id == id) {
            return (Combatant) this.monsters.elementAt(i);
         }
      }
      return this.player.id == id ? this.player : null;
   }

   /** A pending scene change is called off. */
   public final void cancel() {
      this.pending = false;
   }

   public final void clear() {
      this.monsters.removeAllElements();
      this.entries.removeAllElements();
      this.focused = null;
      this.dragon = null;
   }

   public static void resetLayout(Scene scene) {
      scene.player.posX = 120;
      scene.player.posY = 160;
      scene.player.stop();
   }

   /** The ground is drawn again for the scene's background. */
   public static void resetCache(Scene scene) {
      cache = scene.background;
   }

   public final void update() {
      if (!this.visible) {
         return;
      }
      this.player.update();
      for (int i = this.monsters.size() - 1; i >= 0; i--) {
         ((Combatant) this.monsters.elementAt(i)).update();
      }
      if (this.dragon != null) {
         this.dragon.update();
      }
   }

   /** A fire pressed with nothing focused: each monster beside the point in front of the player may take the focus. */
   public final void handleInput(InputEvent event) {
      for (int i = 0; i < this.monsters.size(); i++) {
         ((BaseScene) this.monsters.elementAt(i)).handleInput(event);
      }
   }

   /** Draws the ground: the background, or else a 32 px grid, repeated under the camera. */
   public final void paintGround(Graphics g) {
      if (cache == null) {
         cache = this.background;
      }
      if (cache == null) {
         cache = Image.createImage(64, 64);
         Graphics ground = cache.getGraphics();
         ground.setColor(0x1c3a1c);
         ground.fillRect(0, 0, 64, 64);
         ground.setColor(0x285028);
         ground.drawLine(0, 0, 63, 0);
         ground.drawLine(0, 32, 63, 32);
         ground.drawLine(0, 0, 0, 63);
         ground.drawLine(32, 0, 32, 63);
      }
      int width = cache.getWidth();
      int height = cache.getHeight();
      for (int x = -(Effects.cameraX % width + width) % width; x < GameCanvas.screenWidth; x += width) {
         for (int y = -(Effects.cameraY % height + height) % height; y < GameCanvas.screenHeight; y += height) {
            g.drawImage(cache, x, y, Graphics.TOP | Graphics.LEFT);
         }
      }
   }

   /** Draws the scene with the graphics moved to the camera. */
   public final void paint(Graphics g) {
      if (!this.visible) {
         return;
      }
      for (int i = 0; i < this.monsters.size(); i++) {
         Monster monster = (Monster) this.monsters.elementAt(i);
         monster.paintBase(g);
         monster.paint(g);
         if (monster == this.focused) {
            monster.paintStatus(g);
         }
      }
      this.player.paint(g);
      if (this.dragon != null) {
         this.dragon.paint(g);
      }
   }
}
