/*
 * Frames each message as a command byte, a two-byte payload length and the payload, and builds the
 * requests from lists of shorts, bytes and ints. Every request goes through sendMessage, which
 * drops it with a log line when no stream is set.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** The session with the server: it writes messages (command, payload length, payload) and makes the game's requests. */
public final class GameService {
   DataOutputStream out;

   public static GameService getInstance() {
      return Connection.instance().session;
   }

   /**
    * Synchronized so that two threads never interleave their frames. After an IOException the
    * stream is cleared, so later messages are dropped until a stream is set again.
    */
   public final synchronized void sendMessage(Message message) {
      if (this.out == null) {
         System.out.println("not connected: message " + message.command + " dropped");
         return;
      }
      try {
         byte[] payload = message.payload();
         this.out.writeByte(message.command);
         this.out.writeShort(payload.length);
         this.out.write(payload);
         this.out.flush();
      } catch (IOException e) {
         System.out.println("send: " + e);
         this.out = null;
      }
   }

   /**
    * Writes all the shorts, then the bytes, then the ints. useSkill gives a 2 + 2 + 12 = 16 byte
    * payload, and selectSlot gives 3 bytes.
    */
   private void send(int command, int[] shorts, int[] bytes, int[] ints) {
      Message message = new Message((byte) command);
      try {
         for (int i = 0; i < shorts.length; i++) {
            message.writer().writeShort(shorts[i]);
         }
         for (int i = 0; i < bytes.length; i++) {
            message.writer().writeByte(bytes[i]);
         }
         for (int i = 0; i < ints.length; i++) {
            message.writer().writeInt(ints[i]);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.sendMessage(message);
   }

   public final void init() {
      this.send(Connection.INIT, new int[0], new int[0], new int[0]);
   }

   public final void acceptTrade() {
      this.send(Connection.TRADE_ACCEPT, new int[0], new int[0], new int[0]);
   }

   public final void selectSlot(int id, byte slot) {
      this.send(Connection.SELECT_SLOT, new int[]{id}, new int[]{slot}, new int[0]);
   }

   public final void learnSkill(int skill) {
      this.send(Connection.LEARN_SKILL, new int[0], new int[]{skill}, new int[0]);
   }

   public final void useSkill(int targetId, byte skill, byte level, int damage, int x, int y) {
      this.send(Connection.USE_SKILL, new int[]{targetId}, new int[]{skill, level}, new int[]{damage, x, y});
   }
}
