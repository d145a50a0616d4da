/*
 * Writes the player as shorts (level, x, y, then each item count) and stores the bytes under the
 * key player; an IOException is only printed, and whatever was written before it is still stored.
 */
package unnamed;

/** Keeps the player's level, place and item counts in the record store. */
public final class SaveManager {
   private static SaveManager instance;

   public static SaveManager getInstance() {
      return instance == null ? (instance = new SaveManager()) : instance;
   }

   public final void save() {
      Player player = Game.player;
      Message data = new Message((byte) 0);
      try {
         data.writer().writeShort(player.level);
         data.writer().writeShort(player.posX);
         data.writer().writeShort(player.posY);
         for (int i = 0; i < player.itemCounts.length; i++) {
            data.writer().writeShort(player.itemCounts[i]);
         }
      } catch (java.io.IOException e) {
         System.out.println(e);
      }
      Storage.write("player", data.payload());
   }
}
