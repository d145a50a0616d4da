/*
 * Drives combat against the running emulator. Setup loads monster data for index 0, places one
 * monster at (200, 200), focuses it, and puts the idle player 30 px to its left with particles,
 * pending sprites and captured messages cleared. The STILL rule holds the canvas lock, so each
 * test moves the world itself by calling update on the player, the game screen or a monster.
 * Teardown restores a real Random and reloads the scene, since some tests fix the random source or
 * add monsters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Random;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;

public class CombatTest {
   /**
    * Setup, the test and teardown all run while this rule holds GameCanvas.instance's monitor.
    */
   @Rule
   public TestRule still = Emulator.STILL;
   private Monster monster;

   @Before
   public void start() throws Exception {
      Game.reload();
      Game.scene.clear();
      // Offset 1 skips the index byte that monsterData writes first; the length 500 reaches past
      // the buffer, so the stream simply ends where the buffer does.
      Delay.monsterData[0] = Resource.read(new DataInputStream(new ByteArrayInputStream(Emulator.monsterData(0, 0), 1, 500)));
      this.monster = new Monster(0);
      this.monster.placeAt(200, 200);
      this.monster.id = 100;
      this.monster.update();
      Game.scene.monsters.addElement(this.monster);
      // The attacks below land on this focused monster, and the pickup later clears the focus.
      Game.scene.focused = this.monster;
      Game.player.posX = 170;
      Game.player.posY = 200;
      // 0 is idle; the first test expects it back at 0 once an attack has played out.
      Game.player.active = 0;
      Effects.particles.removeAllElements();
      EffectSprites.pending.removeAllElements();
      Emulator.sent.clear();
   }

   @After
   public void stop() {
      // Some tests replace the shared random source with one that always returns 2, so later tests
      // need a real one back.
      Combatant.random = new Random();
      Game.scene.reload();
   }

   /** Plays frames with the world held still: only the player and the effects move. */
   private static void frames(int count) {
      for (int i = 0; i < count; i++) {
         Game.player.update();
         Game.gameScreen.update();
      }
   }

   private static boolean floats(String text) {
      for (int i = 0; i < Effects.particles.size(); i++) {
         // An exact match, so "-12" is not found when "-120" floats.
         if (text.equals(((Effect) Effects.particles.elementAt(i)).text)) {
            return true;
         }
      }
      return false;
   }

   /**
    * Two frames reach animation frame 4 and the third reaches 5 with the monster untouched. The
    * fourth lands the hit: state 2, stunned, a 6-tick hit timer, pending hp 100 minus the damage,
    * and "-damage" floating. The ninth frame returns the player to idle with the same stepper
    * attached.
    */
   @Test
   public void aHitPlaysThroughTheDamageStepperToTheFloatingDamage() {
      Game.player.attack(false);
      DamageStepper stepper = (DamageStepper) Game.player.stepper;
      int damage = Game.player.damage;
      frames(2);
      assertEquals(4, Game.player.animFrame);
      frames(1);
      assertEquals(5, Game.player.animFrame);
      assertEquals(0, this.monster.hitTimer);
      frames(1);
      assertEquals(2, this.monster.state);
      assertTrue(this.monster.stunned);
      assertEquals(6, this.monster.hitTimer);
      assertEquals(100 - damage, this.monster.pendingHp);
      assertTrue(floats("-" + damage));
      frames(4);
      assertEquals(5, Game.player.animState);
      frames(1);
      assertEquals(0, Game.player.active);
      assertSame(stepper, Game.player.stepper);
      assertSame(Game.player, this.monster.target);
   }

   /**
    * At level 2 with one monster near, three missiles appear on the tenth frame, and later a third
    * of the damage floats, rounded down (31 floats "-10"). With a second monster at (230, 200) the
    * skill takes an ActionEffectStepper: two effects on the eleventh frame, and that monster gets
    * hit.
    */
   @Test
   public void aSkillThrowsMissilesAtTickNineOrStrikesEveryMonsterNear() {
      Game.player.level = 2;
      Game.player.attack(true);
      frames(9);
      assertEquals(0, Effects.particles.size());
      frames(1);
      assertEquals(3, Effects.particles.size());
      assertTrue(this.monster.hitTimer > 0);
      frames(12);
      assertTrue(floats("-" + Game.player.damage / 3));
      Monster other = new Monster(0);
      other.placeAt(230, 200);
      Game.scene.monsters.addElement(other);
      // Cleared so the second skill's count starts from zero.
      Effects.particles.removeAllElements();
      Game.player.attack(true);
      assertTrue(Game.player.stepper instanceof ActionEffectStepper);
      frames(10);
      assertEquals(0, Effects.particles.size());
      frames(1);
      assertEquals(2, Effects.particles.size());
      assertTrue(other.hitTimer > 0);
      frames(4);
      assertTrue(floats("-" + other.damage));
      frames(2);
      assertEquals(0, Game.player.active);
   }

   /**
    * A monster with 1 hp dies to the hit, so the item-drop stepper is used and the drop sprite is
    * queued on the tenth frame. Moving the player to x = 200 makes the next frame send one PICKUP,
    * clear the focus and store record 1 under "player".
    */
   @Test
   public void theLastHitDropsLootThatThePlayerPicksUpBesideIt() throws Exception {
      this.monster.hp = 1;
      Game.player.attack(false);
      assertTrue(Game.player.stepper instanceof ItemDropStepper);
      frames(9);
      assertEquals(0, EffectSprites.pending.size());
      frames(1);
      assertEquals(1, EffectSprites.pending.size());
      frames(10);
      // The cast checks that the first effect is a SparkEmitter; it throws otherwise.
      SparkEmitter spark = (SparkEmitter) Effects.particles.elementAt(0);
      Game.player.posX = 200;
      frames(1);
      byte[] pickup = Emulator.next(Connection.PICKUP);
      // Offset 1 skips the command byte, so this int is the first four payload bytes.
      assertEquals(200, new DataInputStream(new ByteArrayInputStream(pickup, 1, 12)).readInt());
      assertNull(Game.scene.focused);
      assertNotNull(Storage.read("player", 1));
      Emulator.sent.clear();
      frames(1);
      // next waits two seconds before returning null, so no repeat PICKUP came in that time.
      assertNull(Emulator.next(Connection.PICKUP));
   }

   /**
    * With nextInt fixed at 2, a monster left of home whose idle wait is used up walks on heading 3
    * with positive velX. With 2 as its last heading, the same draw still yields 3, and 22 updates
    * end the walk with 3 recorded.
    */
   @Test
   public void aMonsterWandersInsideItsBoxAndNeverRepeatsAHeading() {
      Combatant.random = new Random() {
         public int nextInt(int bound) {
            return 2;
         }
      };
      this.monster.placeAt(200, 200);
      this.monster.posX = 150;
      // A counter equal to its limit ends the idle wait on the next update.
      this.monster.idleTicks = this.monster.idleLimit = 100;
      this.monster.update();
      assertEquals(2, this.monster.state);
      assertEquals(3, this.monster.heading);
      assertTrue(this.monster.velX > 0);
      this.monster.posX = 200;
      this.monster.state = 0;
      this.monster.lastHeading = 2;
      this.monster.idleTicks = this.monster.idleLimit = 100;
      this.monster.update();
      assertEquals(3, this.monster.heading);
      for (int i = 0; i < 22; i++) {
         this.monster.update();
      }
      assertEquals(0, this.monster.state);
      assertEquals(3, this.monster.lastHeading);
   }

   /**
    * From state 7 a monster at x = 150 gets back to x = 200 within 30 updates. Unbound it ignores
    * moveTo; bound to the player it walks to x = 190 and stops in state 0.
    */
   @Test
   public void aMonsterWalksHomeAndMovesOnlyWhenOwned() {
      this.monster.posX = 150;
      this.monster.state = 7;
      for (int i = 0; i < 30; i++) {
         this.monster.update();
      }
      assertEquals(200, this.monster.posX);
      this.monster.moveTo((short) 100, (short) 100);
      // The conditional yields 200 only when goalX is not 100, so moveTo did not take the goal.
      assertEquals(200, this.monster.goalX == 100 ? 0 : 200);
      this.monster.bindTo(Game.player);
      this.monster.moveTo((short) 190, (short) 200);
      assertEquals(2, this.monster.state);
      for (int i = 0; i < 10; i++) {
         this.monster.update();
      }
      assertEquals(190, this.monster.posX);
      assertEquals(0, this.monster.state);
   }

   /**
    * Mode 0 takes 7 hp (100 to 93) within three updates; mode 2 takes 7 more (to 86), empties the
    * targets vector and adds a Missile. After onHit, hp stays 100 for five updates and is 0 on the
    * sixth.
    */
   @Test
   public void aMonsterAttacksInModeZeroOrOneAndTheHitLandsWhenTheTimerRunsOut() {
      Vector targets = new Vector();
      targets.addElement(Game.player);
      Game.player.hp = 100;
      Game.player.damage = 7;
      this.monster.startAttack(targets, (byte) 0);
      for (int i = 0; i < 3; i++) {
         this.monster.update();
      }
      assertEquals(93, Game.player.hp);
      for (int i = 0; i < 7; i++) {
         this.monster.update();
      }
      assertEquals(0, this.monster.state);
      this.monster.startAttack(targets, (byte) 2);
      for (int i = 0; i < 3; i++) {
         this.monster.update();
      }
      assertEquals(86, Game.player.hp);
      assertEquals(0, targets.size());
      assertTrue(Effects.particles.elementAt(Effects.particles.size() - 1) instanceof Missile);
      this.monster.damage = 100;
      this.monster.respawnDelay = 5000;
      this.monster.velX = 2;
      this.monster.onHit();
      for (int i = 0; i < 5; i++) {
         this.monster.update();
      }
      assertEquals(100, this.monster.hp);
      this.monster.update();
      assertEquals(0, this.monster.hp);
      // Dead, it stays in state 8 at x = 10 despite velX 2; clearing respawnAt revives it, and the
      // next update puts it home with full hp.
      this.monster.posX = 10;
      this.monster.update();
      this.monster.update();
      assertEquals(8, this.monster.state);
      assertEquals(10, this.monster.posX);
      this.monster.respawnAt = 0;
      this.monster.update();
      assertEquals(0, this.monster.state);
      this.monster.update();
      assertEquals(200, this.monster.posX);
      assertEquals(100, this.monster.hp);
   }

   /**
    * A particle monster's turn makes ten effects in three updates, then adds a ParticleBurst and
    * returns to state 0. With the player's damage at 0, "MISS" floats.
    */
   @Test
   public void theParticleMonsterBurstsAtTheEndOfItsTurnAndSpawnsParticles() {
      ParticleMonster particles = new ParticleMonster(0);
      particles.placeAt(100, 100);
      Vector targets = new Vector();
      targets.addElement(Game.player);
      Game.player.damage = 0;
      particles.startTurn(targets, (byte) 0);
      for (int i = 0; i < 3; i++) {
         particles.update();
      }
      assertEquals(10, Effects.particles.size());
      for (int i = 0; i < 4; i++) {
         particles.update();
      }
      assertTrue(Effects.particles.elementAt(Effects.particles.size() - 1) instanceof ParticleBurst);
      particles.update();
      assertEquals(0, particles.state);
      frames(12);
      assertTrue(floats("MISS"));
      particles.startSpawning(0, 0);
      for (int i = 0; i < 20; i++) {
         particles.update();
      }
      assertFalse(particles.finished);
   }

   @Test
   public void theDragonFollowsThePlayer() {
      Dragon dragon = new Dragon();
      Game.player.posX = 1000;
      for (int i = 0; i < 400; i++) {
         // The frame counter is stepped alongside each update; 400 updates bring the dragon within
         // 100 px of the player.
         Game.frameCount++;
         dragon.update();
      }
      assertTrue(Math.abs(dragon.posX - 1000) <= 100);
   }

   @Test
   public void textOverTheShooterTheFocusAndTheChosenCategory() {
      // After setup this missile is the only effect, so it sits at index 0.
      Missile.spawn(1, Game.player, this.monster, 0, 0, 0, 1, 0);
      new ShowTextAction((Missile) Effects.particles.elementAt(0), 1).execute();
      assertTrue(floats(MessageTable.messages[1]));
      new ShowAction(Game.gameScreen, 3).execute();
      assertTrue(floats(Delay.getItemInfo((short) 3).name));
      Game.gameScreen.itemPanel.open();
      new SelectCategoryAction(Game.gameScreen, 3).execute();
      assertEquals(3, Game.gameScreen.itemPanel.title.length() == 0 ? 3 : -1);
   }

   /**
    * Trig values are fixed point scaled by 1024. The distance from (1, 1) to (4, 5) is 5, from the
    * 3-4-5 triangle.
    */
   @Test
   public void trigonometryInRadiansTimes1024() {
      assertEquals(1024, Trig.cos(Trig.toRad(0)));
      assertEquals(1024, Trig.sin(Trig.toRad(90)));
      assertEquals(Trig.TURN / 4, Trig.angle(0, 5), 1);
      assertEquals(5, Trig.distance(1, 1, 4, 5));
      assertEquals(4, Geometry.sector(Trig.angle(0, 1)));
      assertEquals(0, Geometry.sector(Trig.angle(10, -1)));
   }
}
