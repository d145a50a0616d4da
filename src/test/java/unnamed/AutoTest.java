/*
 * JUnit tests of the auto mode, run against an emulator. Before each test the emulator starts, the
 * game and the scene reload under the canvas lock, the first monster is kept as the target, and
 * the focus and the sent-message log are cleared. After each test, every auto toggle is switched
 * off and the canvas is shown again, so no state carries into the next test. The tests cover the
 * hotkey, target picking, the auto menu, repeated skill packets and auto attack with auto walk.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javak.microedition.midlet.MiDlet;

import javax.microedition.lcdui.Alert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AutoTest {
   private Monster monster;

   @Before
   public void start() throws Exception {
      Emulator.start();
      // Holding the canvas lock keeps code that synchronizes on the canvas from running halfway
      // through the reset.
      synchronized (GameCanvas.instance) {
         Game.reload();
         Game.scene.reload();
         this.monster = (Monster) Game.scene.monsters.elementAt(0);
         Game.scene.focused = null;
         Emulator.sent.clear();
      }
   }

   @After
   public void stop() throws Exception {
      AutoHitToggle.enabled = AutoAttackToggle.enabled = AutoFeatureToggle.enabled = false;
      GameCanvas.instance.autoEnabled = false;
      MiDlet.instance.display.setCurrent(GameCanvas.instance);
      Emulator.shown(GameCanvas.instance);
   }

   @Test
   public void theHotkeyTogglesAutoModeWhichFocusesAMonsterAndHoldingItOpensTheSettings() throws Exception {
      MiDlet.instance.sa.setSelectedIndex(1, true);
      // 35 is the MIDP key code for '#'.
      Emulator.press(35);
      assertTrue(GameCanvas.instance.autoEnabled);
      Thread.sleep(200);
      assertTrue(MiDlet.instance.display.getCurrent() instanceof Alert);
      assertNotNull(Game.scene.focused);
      // A repeated key stands for holding it down: auto mode turns off and the main screen opens.
      GameCanvas.instance.keyRepeated(35);
      assertFalse(GameCanvas.instance.autoEnabled);
      assertSame(MiDlet.instance.mainScreen, Emulator.shown(MiDlet.instance.mainScreen));
      MiDlet.instance.display.setCurrent(GameCanvas.instance);
      Emulator.shown(GameCanvas.instance);
      Emulator.press(-6);
      assertEquals(8, Game.menu.items.size());
      Game.closeMenu();
   }

   @Test
   public void autoModeTargetsTheNearestOrTheWeakestMonster() {
      Monster other = (Monster) Game.scene.monsters.elementAt(1);
      Game.player.posX = this.monster.posX;
      Game.player.posY = this.monster.posY;
      other.hp = 1;
      // With the player standing on the first monster, mode 0 picks the nearest and mode 1 picks
      // the one with 1 hp.
      assertSame(this.monster, AutoModeTask.pick(0));
      assertSame(other, AutoModeTask.pick(1));
      // A monster with 0 hp is skipped, so the weakest pick falls back to the first monster.
      other.hp = 0;
      assertSame(this.monster, AutoModeTask.pick(1));
   }

   @Test
   public void theAutoMenuHasSixEntriesWithTheFourthSelected() throws Exception {
      new AutoMenu().execute();
      assertEquals(6, Game.menu.items.size());
      assertEquals(3, Game.menu.selectedIndex);
      assertTrue(((MenuItem) Game.menu.items.elementAt(0)).label.endsWith(ModeSelectAction.labels[ModeSelectAction.selected]));
      assertEquals(DynamicLabelAction.getLabel(), ((MenuItem) Game.menu.items.elementAt(5)).label);
      int mode = ModeSelectAction.selected;
      // Three presses of up move from entry 3 to entry 0, and fire cycles the mode there while the
      // selection stays at 0.
      Game.menu.onKey(2);
      Game.menu.onKey(2);
      Game.menu.onKey(2);
      Game.menu.onKey(5);
      assertEquals((mode + 1) % ModeSelectAction.labels.length, ModeSelectAction.selected);
      assertEquals(0, Game.menu.selectedIndex);
      Game.menu.selectedIndex = 1;
      Game.menu.onKey(5);
      assertSame(MiDlet.instance.mainScreen, Emulator.shown(MiDlet.instance.mainScreen));
   }

   @Test
   public void autoHitSendsUseSkillForTheTargetEvery500msUntilTurnedOff() throws Exception {
      Game.scene.focused = this.monster;
      new AutoHitToggle().execute();
      assertEquals(2, Game.menu.selectedIndex);
      byte[] first = Emulator.next(Connection.USE_SKILL);
      // Bytes 1 and 2 of the packet carry the target id, high byte first.
      assertEquals(this.monster.id, (first[1] << 8) | first[2] & 0xff);
      assertNotNull(Emulator.next(Connection.USE_SKILL));
      new AutoHitToggle().execute();
      // Waiting longer than the 500 ms interval lets any send already due go out before the log is
      // cleared, so a send after that would come from a toggle that was still on.
      Thread.sleep(600);
      Emulator.sent.clear();
      assertNull(Emulator.next(Connection.USE_SKILL));
   }

   @Test
   public void autoAttackAttacksAnIdleTargetAndAutoWalkWalksToIt() throws Exception {
      synchronized (GameCanvas.instance) {
         // State 0 makes the monster idle, and frozen keeps it in place, so only the player's own
         // actions can change the checks below.
         this.monster.state = 0;
         this.monster.frozen = true;
         Game.scene.focused = this.monster;
         new AutoAttackToggle().execute();
         assertEquals(3, Game.menu.selectedIndex);
         new AutoFeatureToggle().execute();
         assertEquals(4, Game.menu.selectedIndex);
      }
      Thread.sleep(300);
      // Passes if the player has started an action or the monster shows a hit or lost hp.
      assertTrue(Game.player.active != 0 || this.monster.hitTimer > 0 || this.monster.hp < 100);
      // Passes if the player is walking or already within 30 px of the monster.
      assertTrue(Game.player.isMoving() || Trig.distance(Game.player.posX, Game.player.posY, this.monster.posX, this.monster.posY) <= 30);
      Game.closeMenu();
   }
}
