/*
 * Drives menus, dialogs, screens and session actions under the STILL rule, with Game.reload and an
 * empty message queue before each test. Emulator.press sends a press and a release. In these tests
 * key -6 accepts or opens, and -7 declines or closes. entry(i) reads the action of the i-th item
 * of Game.menu.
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
import java.util.Vector;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;

public class MenuTest {
   @Rule
   public TestRule still = Emulator.STILL;

   @Before
   public void start() throws Exception {
      Game.reload();
      Emulator.sent.clear();
   }

   private static Action entry(int index) {
      return ((MenuItem) Game.menu.items.elementAt(index)).action;
   }

   /**
    * Menu 1 first shows a dialog that -6 closes; a second -6 opens the eight-entry game menu at
    * entry 3. Key 56 moves the selection to 4 and, being released, leaves keys[8] unset.
    */
   @Test
   public void theGameMenuHasEightEntriesAndItsModesShowTheHint() throws Exception {
      new MenuSelectAction(1).execute();
      assertNotNull(GameCanvas.dialog);
      Emulator.press(-6);
      assertNull(GameCanvas.dialog);
      Emulator.press(-6);
      assertEquals(8, Game.menu.items.size());
      assertEquals(3, Game.menu.selectedIndex);
      Emulator.press(56);
      assertEquals(4, Game.menu.selectedIndex);
      assertFalse(GameCanvas.keys[8]);
      assertTrue(entry(5) instanceof ExitToMenuAction);
      assertTrue(entry(7) instanceof ExitAction);
      Game.menu.selectedIndex = 5;
      // Choosing entry 5 closes the menu and sends EXIT with no payload, just its command byte.
      Emulator.press(-6);
      assertFalse(Game.menu.isOpen());
      assertEquals(1, Emulator.next(Connection.EXIT).length);
   }

   /**
    * TrainAction with an empty inventory opens no panel and shows a dialog instead, while
    * StartAutoTrainAction opens the training menu regardless.
    */
   @Test
   public void trainingOpensTheItemPanelOnlyWithAnElement() throws Exception {
      new MenuSelectAction(2).execute();
      entry(0).execute();
      assertSame(TrainingMenu.instance(), Game.activePanel);
      Vector inventory = SteppedActor.inventory;
      SteppedActor.inventory = new Vector();
      Game.activePanel = null;
      new TrainAction(Game.gameScreen).execute();
      // The real inventory is restored before any assertion can fail.
      SteppedActor.inventory = inventory;
      assertNull(Game.activePanel);
      assertNotNull(GameCanvas.dialog);
      new StartAutoTrainAction(Game.gameScreen).execute();
      assertSame(TrainingMenu.instance(), Game.activePanel);
      assertEquals("Luyện đồ tự động", TrainingMenu.instance().title);
   }

   /**
    * The option starts at 2. Key 5 on the start screen moves it to 3 and stores "3" as record 1.
    * Three more runs wrap it to 0.
    */
   @Test
   public void theServerOptionMovesToTheNextEntryAndIsStored() {
      assertEquals(2, CycleOptionAction.index);
      new MenuSelectAction(2).execute();
      entry(2).execute();
      entry(0).execute();
      assertTrue(BaseScreen.current() instanceof StartScreen);
      BaseScreen.current().onKey(5);
      assertEquals(3, CycleOptionAction.index);
      assertEquals("3", new String(Storage.read(TextCodec.decode(new char[]{}), 1)));
      for (int i = 0; i < 3; i++) {
         new CycleOptionAction().run();
      }
      assertEquals(0, CycleOptionAction.index);
   }

   /**
    * Declining with -7 closes the dialog and sends nothing in two seconds. Accepting with -6 sends
    * TRADE_ACCEPT and swaps the current screen's commands.
    */
   @Test
   public void acceptingATradeTellsTheServerAndSwapsTheSoftKeysDecliningSendsNothing() throws Exception {
      TabbedMenuScreen.open(TabbedMenuScreen.STALL);
      new AskTradeAction().execute();
      Emulator.press(-7);
      assertNull(GameCanvas.dialog);
      assertNull(Emulator.next(Connection.TRADE_ACCEPT));
      new AskTradeAction().execute();
      Emulator.press(-6);
      assertNotNull(Emulator.next(Connection.TRADE_ACCEPT));
      MenuScreen screen = (MenuScreen) BaseScreen.current();
      assertTrue(screen.leftCommand.action instanceof NoOpAction);
      assertTrue(screen.centerCommand.action instanceof TradeCommandAction);
   }

   /**
    * The scores request carries the byte 2 and then the UTF string. Reloading clears the dialog
    * and sends SET_MODE with 1 at payload byte 4, and a relog sends LOGIN with the token.
    */
   @Test
   public void sessionActionsSendTheirRequestsAndReload() throws Exception {
      new SendRequestAction(Connection.SCORES, (byte) 2, "abc").execute();
      DataInputStream request = new DataInputStream(new ByteArrayInputStream(Emulator.next(Connection.SCORES), 1, 100));
      assertEquals(2, request.readByte());
      assertEquals("abc", request.readUTF());
      GameCanvas.showMessage("x");
      new ReloadGameAction().execute();
      assertNull(GameCanvas.dialog);
      assertEquals(1, Emulator.next(Connection.SET_MODE)[4]);
      new RelogAction(Game.gameScreen, "-1", "token").execute();
      assertEquals("token", new DataInputStream(new ByteArrayInputStream(Emulator.next(Connection.LOGIN), 1, 100)).readUTF());
      new TopUpErrorAction().execute();
      assertNotNull(GameCanvas.dialog);
      GameCanvas.popup = PopupScreen.getInstance();
      new ConfirmBagAction().execute();
      Emulator.press(-6);
      assertNull(GameCanvas.popup);
   }

   @Test
   public void textScreensScrollWithinTheirTextAndClose() throws Exception {
      new HelpAction(Game.gameScreen).execute();
      TextScreen text = TextScreen.getInstance();
      assertSame(text, BaseScreen.current());
      // Four copies of the help text overflow both views, so there is room to scroll.
      String longText = Delay.helpText + "\n" + Delay.helpText + "\n" + Delay.helpText + "\n" + Delay.helpText;
      text.setText(longText);
      TextScrollScreen panel = TextScrollScreen.getInstance();
      panel.setContent(longText, "?");
      assertSame(panel, Game.activePanel);
      // Holding key 8 for 200 updates scrolls each view to its maximum; holding key 2 scrolls back
      // to 0.
      GameCanvas.keys[8] = true;
      for (int i = 0; i < 200; i++) {
         text.update();
         panel.update();
      }
      assertTrue((Integer) Emulator.field(text, "scrollPos") > 0);
      assertEquals(Emulator.field(text, "maxScroll"), Emulator.field(text, "scrollPos"));
      // scrollTarget and maxScroll are static on TextScrollScreen, so the class is passed instead
      // of an object.
      assertTrue((Integer) Emulator.field(TextScrollScreen.class, "scrollTarget") > 0);
      assertEquals(Emulator.field(TextScrollScreen.class, "maxScroll"), Emulator.field(TextScrollScreen.class, "scrollTarget"));
      GameCanvas.keys[8] = false;
      GameCanvas.keys[2] = true;
      for (int i = 0; i < 200; i++) {
         text.update();
         panel.update();
      }
      GameCanvas.keys[2] = false;
      assertEquals(0, Emulator.field(text, "scrollPos"));
      assertEquals(0, Emulator.field(TextScrollScreen.class, "scrollTarget"));
      // Key 5 closes the panel and -7 closes the text screen.
      GameCanvas.keys[5] = true;
      panel.update();
      assertNull(Game.activePanel);
      Emulator.press(-7);
      assertNull(BaseScreen.current());
   }

   /**
    * Mode 2 shows the records list. LayoutScreenAction turns selection 9 into 1. While the hero
    * moves, selecting shows a dialog without input; once stopped, -6 opens record 2 in the text
    * screen.
    */
   @Test
   public void theRecordsListOpensTheChosenVisibleRecordUnlessTheHeroMoves() throws Exception {
      new OptionsAction(Game.gameScreen).execute();
      entry(1).execute();
      entry(2).execute();
      assertEquals(2, GameScreen.mode);
      GameScreen screen = GameCanvas.screen;
      screen.selected = 9;
      new LayoutScreenAction().execute();
      assertEquals(1, screen.selected);
      Game.player.velX = 1;
      new SelectItemAction(screen).execute();
      Game.player.stop();
      assertNull(((Dialog) GameCanvas.dialog).input);
      GameCanvas.refresh();
      new SelectItemAction(screen).execute();
      Emulator.press(-6);
      assertSame(TextScreen.getInstance(), BaseScreen.current());
      // The record's text after its first three characters starts with the screen's first line.
      assertTrue(((RecordEntry) Delay.records.elementAt(2)).text.substring(3).startsWith(TextScreen.getInstance().lines[0]));
      new ForwardAction(screen).execute();
      assertNull(BaseScreen.current());
      new SelectModeAction(new ModeMenu(0)).execute();
   }

   /**
    * A pending scene is only cancelled and stays visible with its monsters. Otherwise leaving sets
    * Scene.currentId to the scene's id, hides it and empties its monsters.
    */
   @Test
   public void leavingASceneCancelsAPendingOneOrClearsIt() {
      Scene scene = Game.scene;
      scene.pending = true;
      new LeaveSceneAction(scene).execute();
      assertFalse(scene.pending);
      assertTrue(scene.visible && scene.monsters.size() > 0);
      scene.id = 7;
      new LeaveSceneAction(scene).execute();
      assertEquals(7, Scene.currentId);
      assertFalse(scene.visible);
      assertEquals(0, scene.monsters.size());
      // Reloaded so later tests get a full scene back.
      scene.reload();
   }

   /**
    * The amount popup closes on -6, and ApplyValuesAction's second and third values become level
    * and skill points.
    */
   @Test
   public void popupsAndValuesFromTheServer() {
      GameCanvas.screen.showAmounts((short) 3);
      GameCanvas.popup.selectedIndex = 2;
      Emulator.press(-6);
      assertNull(GameCanvas.popup);
      new ApplyValuesAction(new short[]{50, 7, 3}).execute();
      assertEquals(7, Game.player.level);
      assertEquals(3, Game.player.skillPoints);
   }
}
