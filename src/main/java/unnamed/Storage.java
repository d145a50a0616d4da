package unnamed;

import javax.microedition.rms.RecordStore;

/** Reads records of the phone's record store. */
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
}
