package unnamed;

import java.util.Hashtable;

/** The open shop: how many of each item to buy, and the sell and buy requests. */
public final class Shop {
   private Hashtable amounts = new Hashtable();

   /** The amount of itemId to buy, at least 1. */
   public final int getAmount(short itemId) {
      Integer amount = (Integer) this.amounts.get(new Short(itemId));
      return amount == null ? 1 : amount.intValue();
   }

   public final void changeAmount(short itemId, int change) {
      this.amounts.put(new Short(itemId), new Integer(Math.max(1, this.getAmount(itemId) + change)));
   }

   public final void sellItem(short item) {
      Connection.instance().send(Connection.SELL, new Integer(item));
   }

   public final void buyItem(short item) {
      Connection.instance().send(Connection.BUY, new int[]{item, this.getAmount(item)});
   }
}
