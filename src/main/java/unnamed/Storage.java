package unnamed;

import javax.microedition.rms.RecordStore;

/** Reads and writes the first record of a store in the phone's record store. */
public final class Storage {
   /** The record, or null when the store or the record is missing or empty. */
   public static byte[] read(String name, int recordId) {
      try {
         RecordStore store = RecordStore.openRecordStore(name, false);
         byte[] data = store.getRecord(recordId);
         store.closeRecordStore();
         return data;
      } catch (Exception e) {
         return null;
      }
   }

   public static void write(String name, byte[] data) {
      try {
         RecordStore store = RecordStore.openRecordStore(name, true);
         if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
         } else {
            store.setRecord(1, data, 0, data.length);
         }
         store.closeRecordStore();
      } catch (Exception e) {
         System.out.println(e);
      }
   }
}
