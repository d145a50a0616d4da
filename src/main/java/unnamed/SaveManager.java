package unnamed;

import javax.microedition.rms.RecordStore;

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
         byte[] bytes = data.payload();
         RecordStore store = RecordStore.openRecordStore("player", true);
         if (store.getNumRecords() == 0) {
            store.addRecord(bytes, 0, bytes.length);
         } else {
            store.setRecord(1, bytes, 0, bytes.length);
         }
         store.closeRecordStore();
      } catch (Exception e) {
         System.out.println(e);
      }
   }
}
