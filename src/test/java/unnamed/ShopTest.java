/*
 * Drives the shop, stall, crafting, skill, renaming, item-list and quick-slot menus through the
 * emulator. Each test starts from a reloaded game, keeps the first inventory item for reference
 * and empties the record of sent messages. It then acts through key presses, onKey calls or
 * actions run directly. Outgoing messages are checked byte for byte with Emulator.next, mostly
 * against ints. Screen state is read from static fields such as GameCanvas.dialog and Game.menu.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;

public class ShopTest {
   /**
    * JUnit applies this rule from the emulator helper around every test in the class.
    */
   @Rule
   public TestRule still = Emulator.STILL;
   private PlayerItem first;

   @Before
   public void start() throws Exception {
      Game.reload();
      // The item is taken after the reload, so identity checks later compare against the object
      // the fresh inventory holds.
      this.first = (PlayerItem) SteppedActor.inventory.elementAt(0);
      // Emptying the record here keeps messages sent during the reload out of the Emulator.next
      // checks below.
      Emulator.sent.clear();
   }

   private static TabbedMenuScreen open(int type, int selected) {
      TabbedMenuScreen screen = TabbedMenuScreen.open(type);
      // The index is set before layout, so layout works from the chosen selection rather than the
      // one open left.
      screen.selectedIndex = selected;
      screen.layout();
      return screen;
   }

   private static byte[] ints(int command, int... values) {
      byte[] bytes = new byte[1 + values.length * 4];
      bytes[0] = (byte) command;
      for (int i = 0; i < values.length; i++) {
         // Each value takes four big-endian bytes, but only its low 16 bits are written and the
         // two high bytes stay zero; ints(7, 300) gives {7, 0, 0, 1, 44}.
         bytes[1 + i * 4 + 2] = (byte) (values[i] >> 8);
         bytes[1 + i * 4 + 3] = (byte) values[i];
      }
      return bytes;
   }

   private static void enter(String text) {
      GameCanvas.dialog.input.setString(text);
      // Firing OK with a null displayable stands for the user confirming the text just set.
      GameCanvas.dialog.input.commandAction(new javax.microedition.lcdui.Command("OK", javax.microedition.lcdui.Command.OK, 1), null);
   }

   @Test
   public void theShopSellsFromTheBagAndBuysItsGoodsByTheAmountSet() throws Exception {
      open(TabbedMenuScreen.SHOP, 0);
      Emulator.press(53);
      byte[] sell = Emulator.next(Connection.SELL);
      // sell[4] is the low byte of the first int after the command byte, so this holds only while
      // bonusStat fits in a signed byte.
      assertEquals(this.first.bonusStat, sell[4]);
      TabbedMenuScreen screen = open(TabbedMenuScreen.SHOP, 3);
      short goods = ((PlayerItem) Player.shopItems.elementAt(0)).bonusStat;
      // Two increases and one decrease leave an amount of 2, which the BUY message must carry.
      new IncreaseAction(GameCanvas.screen, goods).execute();
      new IncreaseAction(GameCanvas.screen, goods).execute();
      // A popup is put up first so the next line can show that a decrease closes it.
      GameCanvas.popup = PopupScreen.getInstance();
      new DecreaseAction(GameCanvas.screen, goods).execute();
      assertNull(GameCanvas.popup);
      screen.onKey(5);
      assertArrayEquals(ints(Connection.BUY, goods, 2), Emulator.next(Connection.BUY));
      new ShowItemInfoAction(screen).execute();
      // Emulator.field reads the screen's info array; its second line must name the selected
      // goods.
      assertTrue(((String[]) Emulator.field(screen, "info"))[1].contains(Delay.getItemInfo(goods).name));
      new RefreshShopAction(screen).execute();
      // After a refresh the list shows one row per shop item.
      assertEquals(Player.shopItems.size(), ItemList.getRows(screen.panel.list).size());
   }

   @Test
   public void theStallListsAtAPriceRefusesAnEmptyOrBadOneAndUnlists() throws Exception {
      TabbedMenuScreen screen = open(TabbedMenuScreen.STALL, 0);
      screen.onKey(5);
      assertNotNull(GameCanvas.dialog.input);
      // An empty price, "-5" and a lone "-" must each leave the item unlisted; after the last one
      // the dialog has no input field.
      enter("");
      screen.onKey(5);
      enter("-5");
      assertFalse(this.first.forSale);
      screen.onKey(5);
      enter("-");
      assertFalse(this.first.forSale);
      assertNull(GameCanvas.dialog.input);
      screen.onKey(5);
      // A valid price closes the dialog, lists the item and stores the price.
      enter("500");
      assertNull(GameCanvas.dialog);
      assertTrue(this.first.forSale);
      assertEquals(500, this.first.sellPrice);
      // Reopening rebuilds the stall list, which must hold the very same item object first.
      screen = open(TabbedMenuScreen.STALL, 0);
      assertSame(this.first, screen.stallItems.elementAt(0));
      Image image = Image.createImage(40, 40);
      new ItemCommand(screen, "", null, 0).paint(image.getGraphics(), 20, 20);
      int[] pixel = new int[1];
      // One pixel is sampled at (14, 14) of the 40 by 40 image painted around its centre.
      image.getRGB(pixel, 0, 1, 14, 14, 1, 1);
      // The mask drops the alpha byte, so only the RGB value is compared.
      assertEquals(7706352, pixel[0] & 0xffffff);
      screen.onKey(5);
      assertEquals("Vật phẩm đang được bán.", GameCanvas.dialog.text);
      GameCanvas.refresh();
      // Select at index 3 after a refresh unlists the item and empties the stall list.
      screen.selectedIndex = 3;
      screen.onKey(5);
      assertFalse(this.first.forSale);
      assertEquals(0, screen.stallItems.size());
      SlotMatrix.listedItems.addElement(new ListedItem((short) 40, new StoredItem((short) 41, (short) 3)));
      // Six positions per full group of three items plus the remainder; with 4 items, 4/3*6 + 4%3
      // = 7, where the stored item just added is expected.
      screen.selectedIndex = SteppedActor.inventory.size() / 3 * 6 + SteppedActor.inventory.size() % 3;
      screen.onKey(5);
      enter("70");
      // The price entered for a listed item is set on its StoredItem.
      assertEquals(70, ((StoredItem) screen.stallItems.elementAt(0)).price);
      screen.selectedIndex = 3;
      screen.onKey(5);
      assertEquals(0, screen.stallItems.size());
   }

   @Test
   public void craftingAsksWhenThePotionIsThereAndSendsOnConfirm() throws Exception {
      TabbedMenuScreen screen = open(TabbedMenuScreen.CRAFT, 0);
      assertSame(this.first, Game.player.craftItem);
      // With no potion counted, select gives a message instead of a cost prompt.
      Game.player.itemCounts[0] = 0;
      screen.onKey(5);
      assertEquals("Chưa đặt luyện kim dược", GameCanvas.dialog.text);
      Game.player.itemCounts[0] = 1;
      screen.onKey(5);
      // With one potion, the prompt begins with the screen's cost.
      assertTrue(GameCanvas.dialog.text.startsWith(screen.cost + " "));
      // The -7 key declines, so no CRAFT message may follow; the -6 key later confirms and sends
      // the item id.
      Emulator.press(-7);
      assertNull(Emulator.next(Connection.CRAFT));
      screen.onKey(5);
      Emulator.press(-6);
      assertArrayEquals(ints(Connection.CRAFT, this.first.itemId), Emulator.next(Connection.CRAFT));
   }

   @Test
   public void learningASkillNeedsPointsAndLevelThenWaitsForTheServer() throws Exception {
      TabbedMenuScreen screen = open(TabbedMenuScreen.SKILLS, 2);
      // With no skill points left, select only shows a message.
      Game.player.skillPoints = 0;
      screen.onKey(5);
      assertTrue(GameCanvas.dialog.text.startsWith("Đã hết điểm kỹ năng"));
      Game.player.skillPoints = 1;
      Game.player.level = 1;
      screen.onKey(5);
      // At level 1 the skill at index 2 gives an empty message and sends nothing.
      assertEquals("", GameCanvas.dialog.text);
      assertNull(Emulator.next(Connection.LEARN_SKILL));
      screen.selectedIndex = 0;
      screen.onKey(5);
      // Index 0 sends the request with 0 as its first payload byte, and the dialog stays open
      // while the server's answer is awaited.
      assertEquals(0, Emulator.next(Connection.LEARN_SKILL)[1]);
      assertNotNull(GameCanvas.dialog);
   }

   @Test
   public void namesAreAssignedUnlessEmpty() {
      EditScreen screen = new EditScreen(GameCanvas.screen, new short[]{5, 6});
      screen.show();
      ItemList.selectedIndex = 1;
      screen.onKey(5);
      // An empty name leaves the entry for id 6 named "6".
      enter("");
      assertEquals("6", GameCanvas.screen.inventory.entry((short) 6).name);
      screen.onKey(5);
      // A non-empty name closes the dialog and shows up as the row's text.
      enter("Rồng");
      assertNull(GameCanvas.dialog);
      assertEquals("Rồng", ItemList.getRows(screen.panel.list).elementAt(1));
   }

   @Test
   public void anItemListSelectsSendsAndClears() throws Exception {
      ItemList list = new ItemList();
      list.items.addElement(new ItemEntry((short) 7, "a"));
      list.items.addElement(new ItemEntry((short) 9, "b"));
      MenuScreen screen = list.show("");
      ItemList.selectedIndex = 1;
      // Key 53 selects the row the static index points to.
      Emulator.press(53);
      assertSame(list.items.elementAt(1), list.selected);
      // The first -6 opens a menu of three items; the second sends command -53 with id 9 as a
      // short.
      Emulator.press(-6);
      assertEquals(3, Game.menu.items.size());
      Emulator.press(-6);
      assertArrayEquals(new byte[]{-53, 0, 9}, Emulator.next(-53));
      // Clearing empties both the items and the rows, keeps the screen current and removes its
      // center command, which leaves the menu with two items.
      new ClearListAction(list).execute();
      assertEquals(0, list.items.size());
      assertEquals(0, ItemList.getRows(list).size());
      assertSame(screen, BaseScreen.current());
      assertNull(screen.centerCommand);
      Emulator.press(-6);
      assertEquals(2, Game.menu.items.size());
   }

   @Test
   public void quickSlotsAreSetSavedAndSelected() throws Exception {
      GameScreen screen = GameCanvas.screen;
      Emulator.press(51);
      // Key 51 sends SELECT_SLOT with the payload 0, 1, 1.
      assertArrayEquals(new byte[]{Connection.SELECT_SLOT, 0, 1, 1}, Emulator.next(Connection.SELECT_SLOT));
      // Key 57 opens the slot menu; item 1 puts item index 1 in slot [0][1].
      Emulator.press(57);
      Game.menu.selectedIndex = 1;
      Emulator.press(-6);
      QuickSlot slot = SlotMatrix.slots[0][1];
      assertEquals(1, slot.getItemIndex());
      slot.clear();
      // After clearing the slot in memory, loading the stored slots sets its state back to 1.
      SlotStorage.load();
      assertEquals(1, slot.state);
      Emulator.press(57);
      // The second-to-last menu item equips into position 1 and fills slot [1][1].
      Game.menu.selectedIndex = Game.menu.items.size() - 2;
      Emulator.press(-6);
      assertEquals(1, screen.inventory.equipped[1]);
      assertEquals(1, SlotMatrix.slots[1][1].getItemIndex());
      assertEquals(0, Effects.layer);
      Game.scene.focused = (Combatant) Game.scene.monsters.elementAt(0);
      // With a monster focused, key 42 sends SELECT_SLOT with 100 in place of 1.
      Emulator.press(42);
      assertArrayEquals(new byte[]{Connection.SELECT_SLOT, 0, 100, 1}, Emulator.next(Connection.SELECT_SLOT));
   }

   @Test
   public void theSlotMenuRemovesAnyButTheFirstAndReloads() {
      Vector slots = new Vector();
      for (int i = 0; i < 3; i++) {
         slots.addElement(new SlotEntry());
      }
      SlotScreen screen = new SlotScreen(slots);
      screen.show();
      // With the first of the three entries selected, the menu offers only one item.
      Emulator.press(-6);
      assertEquals(1, Game.menu.items.size());
      Game.closeMenu();
      // Two onKey(8) calls move off the first entry, and the left command becomes an IconCommand.
      screen.onKey(8);
      screen.onKey(8);
      assertTrue(screen.leftCommand instanceof IconCommand);
      Emulator.press(-6);
      assertEquals(2, Game.menu.items.size());
      // Confirming in the two-item menu removes one entry, leaving two with index 1 selected.
      Emulator.press(-6);
      assertEquals(2, slots.size());
      assertEquals(1, SlotScreen.getSelected(screen));
      Emulator.press(-6);
      // Menu item 1 reloads the list and sets the selection back to 0.
      Game.menu.selectedIndex = 1;
      Emulator.press(-6);
      assertEquals(0, SlotScreen.getSelected(screen));
   }
}
