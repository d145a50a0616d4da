/*
 * Checks the texts PlayerItem builds: descriptions, equipment details, short descriptions and stat
 * lines. It also covers the inventory filters and two helpers. Items come from item(), and each
 * test sets the fields it needs. Texts are flattened before a phrase is matched that a line wrap
 * may split.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;

public class ItemTextTest {
   @Rule
   public TestRule still = Emulator.STILL;

   /**
    * Line index 0 and durability 80 are the defaults; several checks look for the durability line
    * with 80.
    */
   private static PlayerItem item(int id) {
      PlayerItem item = new PlayerItem();
      item.itemId = (short) id;
      item.lineIndex = 0;
      item.durability = 80;
      return item;
   }

   /** The text with the lines that wrapLines broke joined again. */
   private static String flat(String text) {
      // A wrap break is a newline followed by '0'; turning each into a space lets a phrase match
      // across a break.
      return text.replaceAll("\n0", " ");
   }

   @Test
   public void theShopShowsAnItemsDescription() throws Exception {
      TabbedMenuScreen screen = TabbedMenuScreen.open(TabbedMenuScreen.SHOP);
      PlayerItem first = (PlayerItem) SteppedActor.inventory.elementAt(0);
      first.forSale = true;
      first.sellPrice = 999999999;
      new ShowItemInfoAction(screen).execute();
      first.forSale = false;
      String text = item(1).getDescription(true);
      // info is private, so it is read by reflection.
      String[] shown = (String[]) Emulator.field(screen, "info");
      assertTrue(shown[1].startsWith(first.level + ""));
      assertTrue(java.util.Arrays.asList(shown).contains(" 999.999.999~"));
      assertTrue(text.contains("Áo giáp"));
      assertTrue(text.contains("\nGiáp nhẹ"));
      assertTrue(text.contains("\nKim"));
      assertTrue(text.contains("\nGiá bán lại: 1.000~"));
      assertTrue(text.contains("\nĐộ bền: 80"));
      PlayerItem noLine = item(1);
      noLine.lineIndex = -1;
      assertTrue(noLine.getDescription(true).contains("\nĐộ bền: 80"));
   }

   /**
    * Item 264 opens with its bonus lines, and item 2 at plus level 3 shows a resale price of
    * 4.600. A sale price replaces the resale line.
    */
   @Test
   public void bonusItemsSaleAndResaleTimeLeftAndAuctionTime() {
      String bonus = item(264).getDescription(false);
      assertTrue(bonus.startsWith("Bùa sức mạnh\nTấn công tăng: 15%\nThủ tăng: 10%\nHP tăng: 200"));
      assertTrue(item(264).getEquipDetail().contains("MP tăng: 100"));
      PlayerItem item = item(2);
      item.plusLevel = 3;
      assertTrue(flat(item.getDescription(true)).contains("Giá bán lại: 4.600~"));
      item.forSale = true;
      item.sellPrice = 1234567;
      assertTrue(flat(item.getDescription(true)).contains("Giá bán: 1.234.567~"));
      assertFalse(flat(item.getDescription(true)).contains("bán lại"));
      // 125 minutes show as "2h 5p" (2 × 60 + 5); at 120 the minutes part is left off.
      item.timeLimit = 125;
      item.startTime = System.currentTimeMillis();
      assertTrue(flat(item.getDescription(false)).contains("Thời gian còn lại: 2h 5p"));
      item.timeLimit = 120;
      assertTrue(flat(item.getDescription(false)).endsWith("Thời gian còn lại: 2h "));
      item.timeLimit = 0;
      item.ownerName = "a";
      item.bidderName = "";
      // 45 s left and 150.5 s left, the latter shown as 2 minutes; an end time of 1 is long past.
      item.auctionEnd = System.currentTimeMillis() + 45000;
      assertTrue(flat(item.getDescription(false)).contains("Còn lại: 4"));
      assertTrue(flat(item.getDescription(false)).contains("----"));
      item.auctionEnd = System.currentTimeMillis() + 150500;
      assertTrue(flat(item.getDescription(false)).contains("Còn lại: 2 phút"));
      item.auctionEnd = 1;
      assertTrue(flat(item.getDescription(false)).contains("Hết giờ"));
   }

   /**
    * Armor at stage 1 with system 3 names the Hỏa partners. A ring's hint names other slots for
    * ringFlag 1 and 0, and a horse at stage 4 names Yên cương. Stage 5 or system -1 gives no hint.
    */
   @Test
   public void theFiveElementHintFollowsStageTypeAndRing() {
      PlayerItem armor = item(1);
      armor.stageIndex = 1;
      armor.systemIndex = 3;
      assertTrue(flat(armor.getDescription(false)).contains("cần áo hoặc Dây chuyền hệ Hỏa để kích ngũ hành"));
      PlayerItem ring = item(3);
      ring.stageIndex = 2;
      ring.systemIndex = 0;
      ring.ringFlag = 1;
      assertTrue(flat(ring.getDescription(false)).contains("Nhẫn trên cần Nón hoặc Vũ khí hệ Kim"));
      ring.ringFlag = 0;
      assertTrue(flat(ring.getDescription(false)).contains("Nhẫn dưới cần Ngọc bội hoặc Găng hệ Kim"));
      PlayerItem horse = item(4);
      horse.stageIndex = 4;
      horse.systemIndex = 1;
      assertTrue(flat(horse.getDescription(false)).contains("cần Yên cương hệ Thủy"));
      horse.stageIndex = 5;
      assertFalse(flat(horse.getDescription(false)).contains("ngũ hành"));
      armor.systemIndex = -1;
      assertFalse(flat(armor.getDescription(false)).contains("ngũ hành"));
   }

   /**
    * A grade 5 sword lists price, class and three zero stats without the armor line that item 1
    * shows.
    */
   @Test
   public void equipmentDetailsAndConsumableCountsUpToTheCap() {
      PlayerItem sword = item(2);
      sword.grade = 5;
      String detail = sword.getEquipDetail();
      assertTrue(detail.contains("\nGiá: 8.000 xu"));
      assertTrue(detail.contains("\nDành cho: Kiếm khách"));
      assertTrue(detail.contains("\nThủ vật: 0"));
      assertTrue(detail.contains("\nNé tránh: 0"));
      assertTrue(detail.contains("\nThủ ma: 0"));
      assertFalse(detail.contains("Giáp"));
      assertTrue(item(1).getEquipDetail().contains("\nGiáp nhẹ"));
      PlayerItem horse = item(4);
      assertFalse(horse.getEquipDetail().contains("Giáp"));
      horse.lineIndex = -1;
      assertTrue(horse.getEquipDetail().contains("\nĐộ bền: 80"));
      assertTrue(item(264).getEquipDetail().contains("Thời hạn: 60 Phút."));
      // As a category 4 item, the potion with key 1 shows the count of 9998 without the cap note.
      // A pending item with the same key and partnerCount 2 adds "+2" and the cap note.
      PlayerItem potion = item(0);
      potion.category = 4;
      potion.equipped = true;
      potion.keyIndex = 1;
      Game.player.itemCounts[1] = 9998;
      String text = potion.getEquipDetail();
      assertTrue(text.startsWith("Bình máu\nGiá: 100$\nTăng 100 HP\nĐang có: 9998 cái."));
      assertFalse(text.contains("tối đa"));
      PlayerItem pending = item(0);
      pending.keyIndex = 1;
      pending.partnerCount = 2;
      GameScreen.getInstance().pendingItems.addElement(pending);
      assertTrue(potion.getEquipDetail().endsWith("Đang có: 9998+2 cái.\n(tối đa)"));
      // GameScreen's pending list is shared, so it is emptied before the next check.
      GameScreen.getInstance().pendingItems.removeAllElements();
      potion.keyIndex = 3;
      assertTrue(potion.getEquipDetail().contains("Dịch chuyển tức thời về làng."));
   }

   /**
    * Lines start with a digit ahead of the text: 2 before the name, 1 before the gem line, and 0
    * before the price. getStatLines gives the price as its second line.
    */
   @Test
   public void shortDescriptionStatLinesAndTheFilters() {
      PlayerItem item = item(3);
      item.level = 2;
      item.sellPrice = 900;
      Gem gem = new Gem();
      gem.value = 7;
      gem.percent = true;
      item.gems.addElement(gem);
      String text = item.getShortDescription();
      assertTrue(text.startsWith("\n2Nhẫn ngọc"));
      assertTrue(text.contains("\nDòng: Kiếm khách"));
      assertTrue(text.contains("\n1Tấn công: +7%"));
      assertTrue(text.endsWith("\nGiá bán:\n0900"));
      assertEquals("Giá bán: 900 xu", item.getStatLines()[1]);
      Vector inventory = SteppedActor.inventory;
      // A three-item inventory (a stage 1 horse, a locked armor and item 264) is swapped in for
      // the filters. The real inventory is put back afterwards.
      SteppedActor.inventory = new Vector();
      PlayerItem horse = item(4);
      horse.level = 1;
      horse.stageIndex = 1;
      PlayerItem locked = item(1);
      locked.level = 1;
      locked.locked = 1;
      SteppedActor.inventory.addElement(horse);
      SteppedActor.inventory.addElement(locked);
      SteppedActor.inventory.addElement(item(264));
      assertEquals(2, PlayerItem.getItemsOfKind(1).size());
      assertEquals(1, PlayerItem.getEquippableItems(0).size());
      assertEquals(1, PlayerItem.getHorseItemsOfKind(1).size());
      assertEquals(1, PlayerItem.getSellableItems().size());
      assertEquals(2, PlayerItem.getAllItems().size());
      SteppedActor.inventory = inventory;
      // split keeps the empty field between two commas, and formatMoney groups a negative amount
      // with dots.
      assertArrayEquals(new String[]{"a", "", "b"}, GameCanvas.split("a,,b", ','));
      assertEquals("-12.345", Game.formatMoney(-12345));
   }
}
