package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/** A message to the server: a command byte and the payload written through writer(). */
public final class Message {
   public final byte command;
   private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
   private final DataOutputStream out = new DataOutputStream(this.bytes);

   public Message(byte command) {
      this.command = command;
   }

   public final DataOutputStream writer() {
      return this.out;
   }

   public final byte[] payload() {
      return this.bytes.toByteArray();
   }
}
