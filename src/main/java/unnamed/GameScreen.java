package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world on screen: the scene under the camera, the effects and the head-up display. Mode 0
 * shows the world, 1 adds the quick slots, 2 the records list. Arrows walk, fire focuses or hits,
 * 7 casts, 0 opens the bag, 1 and 3 pick a quick slot (past a row's end, in the other row),
 * 9 fills it, * uses it on the target; the left soft key opens the game menu, the right one the
 * auto menu.
 */
public final class GameScreen implements Screen {
   public static int mode;
   public static int recordType;
   public static int slotPage;
   /** The keys the world sees while a panel or screen is open: none. */
   private static final boolean[] NO_KEYS = new boolean[GameCanvas.keys.length];
   public final Player player;
   public final Shop shop = new Shop();
   public final Inventory inventory = new Inventory();
   public final SlotMatrix matrix;
   /** Items bought and not yet delivered (PlayerItem). */
   public Vector pendingItems = new Vector();
   /** The highlighted record, and the highlighted quick slot. */
   public int selected;
   public int slot;

   public GameScreen(Player player) {
      this.player = player;
      this.matrix = new SlotMatrix(player.id);
   }

   public static GameScreen getInstance() {
      return GameCanvas.screen;
   }

   public final void show() {
      BaseScreen.current = null;
      Game.activePanel = null;
      GameCanvas.instance.repaint();
   }

   private int recordCount() {
      int count = 0;
      for (int i = 0; i < Delay.records.size(); i++) {
         RecordEntry entry = (RecordEntry) Delay.records.elementAt(i);
         if (entry.type == recordType && entry.visible) {
            ++count;
         }
      }
      return count;
   }

   /** Keeps the highlighted record among the visible ones. */
   public final void refresh() {
      this.selected = Math.max(0, Math.min(this.selected, this.recordCount() - 1));
   }

   public final void layout() {
      this.refresh();
      GameCanvas.instance.repaint();
   }

   /** A skill from source (moved by dx, dy) at target: the shot, then a burst where the target takes its damage. */
   public final void addSkillEffect(Actor source, Target target, int dx, int dy, int damage, int level, int kind) {
      Missile.spawn(kind, source, target, source.x + dx, source.y + dy, damage, 0, 90);
      Vector hit = new Vector();
      hit.addElement(target);
      Effects.particles.addElement(new ParticleBurst(target.x, target.y - 10 * level, hit));
   }

   /** The quick-slot menu: a consumable for the highlighted slot, or the slot kept in the equipped or stored row. */
   private void showSlotMenu() {
      Vector entries = new Vector();
      for (int i = 0; i < Delay.consumables.length; i++) {
         entries.addElement(new MenuItem(Delay.consumables[i].name, new SetSlotAction(this.slot, i, false)));
      }
      int value = SlotMatrix.slots[slotPage][this.slot].getItemIndex();
      entries.addElement(new MenuItem("Trang bị", new SetSlotAction(this.inventory, true, this.slot, value)));
      entries.addElement(new MenuItem("Cất", new SetSlotAction(this.inventory, false, this.slot, value)));
      Game.menu.showMenu(entries, 0);
   }

   /** Opens the popup that changes how many of itemId the shop sells at once. */
   public final void showAmounts(short itemId) {
      Vector entries = new Vector();
      entries.addElement(new MenuItem("+1", new IncreaseAction(this, itemId)));
      entries.addElement(new MenuItem("-1", new DecreaseAction(this, itemId)));
      entries.addElement(new MenuItem("Đóng", new ResetPopupAction()));
      GameCanvas.popup = PopupScreen.getInstance();
      GameCanvas.popup.showMenu(entries, 0);
   }

   public final void onKey(int key) {
      Combatant focused = Game.scene.focused;
      if (mode == 2 && (key == 2 || key == 8)) {
         this.selected += key == 2 ? -1 : 1;
         this.refresh();
      } else if (mode == 2 && key == 5) {
         new SelectItemAction(this).execute();
      } else if (key == 5 && focused == null) {
         Game.scene.handleInput(new InputEvent(this.player.posX + BaseStepper.directionX[this.player.direction] * 2, this.player.posY + BaseStepper.directionY[this.player.direction] * 2));
      } else if (key == 5 || key == 7) {
         this.player.attack(key == 7);
      } else if (key == 0) {
         TabbedMenuScreen.open(TabbedMenuScreen.STALL);
      } else if (key == 1 || key == 3) {
         int position = (slotPage * 5 + this.slot + (key == 1 ? 9 : 1)) % 10;
         slotPage = position / 5;
         this.slot = position % 5;
         new MatrixSlotAction(this.matrix, this.slot).execute();
      } else if (key == 9) {
         this.showSlotMenu();
      } else if (key == 10 && focused != null) {
         new EntitySlotAction(focused, this.slot).execute();
      } else if (key == Game.LEFT_SOFT) {
         new MenuSelectAction(2).execute();
      } else if (key == Game.RIGHT_SOFT) {
         new AutoMenu().execute();
      }
   }

   /** The held arrows walk the player, unless a panel or screen is open; with none held it stops, unless auto walk moves it. */
   public final void update() {
      boolean[] keys = Game.activePanel == null && BaseScreen.current() == null ? GameCanvas.keys : NO_KEYS;
      int vx = (keys[6] ? 3 : 0) - (keys[4] ? 3 : 0);
      int vy = mode == 2 ? 0 : (keys[8] ? 3 : 0) - (keys[2] ? 3 : 0);
      if (vx != 0 || vy != 0) {
         this.player.velX = vx;
         this.player.velY = vy;
         this.player.direction = vx < 0 ? 2 : vx > 0 ? 3 : vy < 0 ? 1 : 0;
      } else if (!AutoFeatureToggle.enabled) {
         this.player.stop();
      }
      Game.scene.update();
      Game.gameScreen.update();
   }

   public final void paint(Graphics g) {
      Game.scene.paintGround(g);
      g.translate(-Effects.cameraX, -Effects.cameraY);
      Game.scene.paint(g);
      Game.gameScreen.paint(g);
      g.translate(Effects.cameraX, Effects.cameraY);
      GameFont.plainFont.drawString(g, "HP " + this.player.hp + "  Lv " + this.player.level, 2, 2, 0);
      if (Game.scene.focused instanceof BaseScene) {
         ((BaseScene) Game.scene.focused).paintCorner(g, GameCanvas.screenWidth - 2);
      }
      if (mode >= 1) {
         for (int i = 0; i < 5; i++) {
            int x = GameCanvas.screenWidth / 2 - 50 + i * 22;
            int y = GameCanvas.screenHeight - 40;
            g.setColor(i == this.slot ? 0xffc000 : 0x808080);
            g.drawRect(x - 2, y - 2, 20, 20);
            SlotMatrix.slots[slotPage][i].paint(g, x, y);
         }
      }
      if (mode == 2) {
         int row = 0;
         for (int i = 0; i < Delay.records.size(); i++) {
            RecordEntry entry = (RecordEntry) Delay.records.elementAt(i);
            if (entry.type == recordType && entry.visible) {
               (row == this.selected ? GameFont.fonts[0] : GameFont.plainFont).drawString(g, entry.text, 4, 20 + row++ * 13, 0);
            }
         }
      }
      BaseScreen.paintBar(g, "Menu", "Auto");
   }
}
