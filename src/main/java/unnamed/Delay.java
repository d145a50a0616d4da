/*
 * Loads the game's tables once from the /data.txt resource and hands them out. load sorts each row
 * by its first field into the catalogue, local lists and public arrays. fillBag then turns the
 * counts, bag and goods rows into player and shop items, so load must run before it. Item lookups,
 * stat scaling, random numbers, idle delays and the animated border are static helpers.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game's tables, read at start from /data.txt (one row a line, fields split by '|'), the
 * monster data the server sends, and small helpers: random numbers, idle delays, the glow.
 */
public final class Delay {
   /**
    * Connection's SPAWN message fills these slots by the index byte it carries.
    */
   public static final int MONSTER_KINDS = 16;
   public static Resource[] monsterData = new Resource[MONSTER_KINDS];
   /** The world screen's records (RecordEntry). */
   public static Vector records = new Vector();
   public static ItemInfo[] consumables = new ItemInfo[0];
   public static String[] lineNames = new String[0];
   /** Monster spawns: kind, x, y. */
   public static Vector spawns = new Vector();
   /**
    * Each help row's text is appended here, after a newline when earlier text exists.
    */
   public static String helpText = "";
   /** The items the player starts with and the shop's goods: item id, category, plus level, level, line, stage, element, consumable key. */
   private static Vector bag = new Vector();
   private static Vector goods = new Vector();
   /**
    * Taken from the counts row; fillBag copies it into the start of the player's itemCounts.
    */
   private static int[] counts = new int[0];
   /**
    * Maps an item id, field 1 of an item row, to its ItemInfo; getItemInfo widens its short id to
    * the same Integer key.
    */
   private static Hashtable catalogue = new Hashtable();

   /**
    * Rows go into local vectors first, and the copying after the catch always runs. So a bad row
    * stops parsing there, but every earlier row still reaches the tables.
    */
   public static void load() {
      Vector uses = new Vector();
      Vector lines = new Vector();
      Vector classes = new Vector();
      Vector skills = new Vector();
      Vector messages = new Vector();
      try {
         InputStream in = Delay.class.getResourceAsStream("/data.txt");
         ByteArrayOutputStream data = new ByteArrayOutputStream();
         byte[] buffer = new byte[4096];
         for (int n; (n = in.read(buffer)) > 0; ) {
            data.write(buffer, 0, n);
         }
         String[] rows = GameCanvas.split(new String(data.toByteArray(), "UTF-8"), '\n');
         for (int r = 0; r < rows.length; r++) {
            String[] f = GameCanvas.split(rows[r].trim(), '|');
            // Rows with fewer than two fields, such as blank lines, are skipped; the first field
            // names the row's kind.
            if (f.length < 2) {
               continue;
            }
            // Layout is item|id|name|type|templateId|price|duration|bonus list|level|line|icon. A
            // row with fewer fields throws, and that ends load.
            if (f[0].equals("item")) {
               ItemInfo info = new ItemInfo();
               info.name = f[2];
               info.type = Integer.parseInt(f[3]);
               info.templateId = Integer.parseInt(f[4]);
               info.price = Integer.parseInt(f[5]);
               info.duration = Integer.parseInt(f[6]);
               info.bonuses = numbers(f[7]);
               info.levelRequirement = Integer.parseInt(f[8]);
               info.lineRequirement = Integer.parseInt(f[9]);
               info.iconId = Short.parseShort(f[10]);
               catalogue.put(Integer.valueOf(f[1]), info);
            } else if (f[0].equals("use")) {
               ItemInfo info = new ItemInfo();
               info.name = f[1];
               info.statName = f[2];
               info.price = Integer.parseInt(f[3]);
               info.effect = Integer.parseInt(f[4]);
               uses.addElement(info);
            } else if (f[0].equals("line")) {
               lines.addElement(f[1]);
               ItemInfo[] names = new ItemInfo[f.length - 2];
               for (int i = 0; i < names.length; i++) {
                  names[i] = new ItemInfo();
                  names[i].name = f[i + 2];
               }
               classes.addElement(names);
            } else if (f[0].equals("skill")) {
               skills.addElement(numbers(f[1]));
            } else if (f[0].equals("msg")) {
               messages.addElement(f.length > 1 ? f[1] : "");
            } else if (f[0].equals("gem")) {
               Gem.labels = GameCanvas.split(f[1], ',');
            } else if (f[0].equals("record")) {
               RecordEntry entry = new RecordEntry();
               entry.type = Integer.parseInt(f[1]);
               entry.visible = f[2].equals("1");
               entry.text = f[3];
               records.addElement(entry);
            } else if (f[0].equals("spawn")) {
               spawns.addElement(numbers(f[1]));
            } else if (f[0].equals("counts")) {
               counts = numbers(f[1]);
            } else if (f[0].equals("bag") || f[0].equals("goods")) {
               (f[0].equals("bag") ? bag : goods).addElement(numbers(f[1]));
            } else if (f[0].equals("help")) {
               helpText = helpText + (helpText.length() > 0 ? "\n" : "") + f[1];
            }
         }
      } catch (Exception e) {
         System.out.println("data: " + e);
      }
      consumables = new ItemInfo[uses.size()];
      uses.copyInto(consumables);
      lineNames = new String[lines.size()];
      lines.copyInto(lineNames);
      LineTable.lines = new ItemInfo[classes.size()][];
      classes.copyInto(LineTable.lines);
      SkillTable.levels = new int[skills.size()][];
      skills.copyInto(SkillTable.levels);
      MessageTable.messages = new String[messages.size()];
      messages.copyInto(MessageTable.messages);
   }

   /** Gives the player the bag's items and consumables, and the shop its goods. */
   public static void fillBag() {
      // itemCounts must be at least counts.length long, or arraycopy throws.
      System.arraycopy(counts, 0, GameCanvas.player.itemCounts, 0, counts.length);
      // One loop walks bag rows, then goods rows. With 2 bag rows and 3 goods rows, i 0 and 1 read
      // bag, and i 2 to 4 read goods 0 to 2.
      for (int i = 0; i < bag.size() + goods.size(); i++) {
         int[] row = (int[]) (i < bag.size() ? bag.elementAt(i) : goods.elementAt(i - bag.size()));
         PlayerItem item = new PlayerItem();
         item.itemId = (short) row[0];
         item.bonusStat = (short) row[0];
         item.category = (byte) row[1];
         item.plusLevel = (short) row[2];
         item.level = (byte) row[3];
         item.lineIndex = (byte) row[4];
         item.stageIndex = (byte) row[5];
         item.systemIndex = (byte) row[6];
         item.keyIndex = (byte) row[7];
         item.durability = 100;
         // The item id must be in the catalogue; otherwise getItemInfo returns null and this line
         // throws.
         item.requiredLevel = (short) getItemInfo(item.itemId).levelRequirement;
         (i < bag.size() ? SteppedActor.inventory : Player.shopItems).addElement(item);
      }
   }

   /**
    * Splits a comma list and trims each part; a part that is not a number throws
    * NumberFormatException, which load catches.
    */
   private static int[] numbers(String text) {
      String[] parts = GameCanvas.split(text, ',');
      int[] values = new int[parts.length];
      for (int i = 0; i < parts.length; i++) {
         values[i] = Integer.parseInt(parts[i].trim());
      }
      return values;
   }

   public static ItemInfo getItemInfo(short id) {
      return (ItemInfo) catalogue.get(Integer.valueOf(id));
   }

   public static String find(int id) {
      return getItemInfo((short) id).name;
   }

   /** The stats of an item: its catalogue bonuses, raised a tenth for each grade. */
   public static int[] computeStats(int grade, short itemId, int type) {
      int[] values = new int[10];
      int[] bonuses = getItemInfo(itemId).bonuses;
      for (int i = 0; i < values.length && i < bonuses.length; i++) {
         values[i] = bonuses[i] + bonuses[i] * grade / 10;
      }
      return values;
   }

   public static int random(int bound) {
      return Combatant.random.nextInt(bound);
   }

   /** Frames a monster idles before it wanders again. */
   public static int nextDelay() {
      // Between 20 and 59 frames.
      return 20 + random(40);
   }

   /** A border in color with a spark of spark at frame steps round it, clockwise from top left. */
   public static void drawGlow(Graphics g, int x, int y, int width, int height, int frame, int color, int spark) {
      g.setColor(color);
      g.drawRect(x, y, width - 1, height - 1);
      // The spark walks the rectangle's edge, 2 * (width + height) steps per lap. With width 10
      // and height 4, steps 0 to 9 run along the top and steps 10 to 13 go down the right side.
      // Steps 14 to 23 go back along the bottom, x + 23 - side, from x + 9 to x. Steps 24 to 27 go
      // up the left side, y + 27 - side, from y + 3 to y.
      int side = frame % (2 * (width + height));
      int sx = side < width ? x + side : side < width + height ? x + width - 1 : side < 2 * width + height ? x + 2 * width + height - side - 1 : x;
      int sy = side < width ? y : side < width + height ? y + side - width : side < 2 * width + height ? y + height - 1 : y + 2 * (width + height) - side - 1;
      g.setColor(spark);
      // A 3 by 3 square centred on the spark's point.
      g.fillRect(sx - 1, sy - 1, 3, 3);
   }
}
