/*
 * Cycles a persisted index over six entries and keeps current equal to timestamps[index]; the
 * static block restores the index when the class loads, and run advances it, saves it as decimal
 * text in record 1 of a record store and then opens a StartScreen.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

public final class CycleOptionAction implements Action {
   public static String[] labels = {TextCodec.decode(new char[]{}),
         TextCodec.decode(new char[]{}),
         TextCodec.decode(new char[]{}),
         TextCodec.decode(new char[]{}), TextCodec.decode(new char[]{}),
         TextCodec.decode(new char[]{})};
   private static long[] timestamps;
   public static int index;
   /**
    * timestamps is assigned inside this initializer, so the array exists before the static block
    * below reads it.
    */
   public static long current = (timestamps = new long[]{0, 0, 0, 0, 0, 0})[index];

   static {
      // With nothing stored the index defaults to 2; stored text must parse to a value from 0 to
      // 5, or parseInt or the array lookup throws during class initialization.
      if(Storage.read(TextCodec.decode(new char[]{}), 1) == null) {
         current = timestamps[index = 2];
      } else {
         current = timestamps[index = Integer.parseInt(new String(Storage.read(TextCodec.decode(new char[]{}), 1)))];
         System.out.println((new StringBuffer()).append(TextCodec.decode(new char[]{})).append(current).toString());
      }
   }

   public final void run() {
      // moves to the next entry and stores the chosen index in the record store
      if(++index == timestamps.length) {
         index = 0;
      }

      current = timestamps[index];
      String storeName = TextCodec.decode(new char[]{});
      byte[] data = String.valueOf(index).getBytes();
      String name = storeName;
      byte recordSize = 1;

      try {
         RecordStore store;
         // A new store has no records, so a one-byte placeholder is added first; setRecord(1, ...)
         // then has a record to overwrite.
         if((store = RecordStore.openRecordStore(name, true)).getNumRecords() <= 0) {
            store.addRecord(new byte[recordSize], 0, recordSize);
         }

         store.setRecord(1, data, 0, data.length);
         store.closeRecordStore();
      } catch (Exception e) {
         System.out.println(e);
      }

      System.out.println((new StringBuffer()).append(TextCodec.decode(new char[]{})).append(current).toString());
      (new StartScreen()).show();
   }
}
