package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game server, at the host and port of the MIDlet's server-host and
 * server-port properties, or of the -Dserver.host and -Dserver.port settings, by default this
 * machine on 19128. A thread reads the server's messages; the monster data answer goes to
 * Delay.monsterData.
 */
public final class Connection implements Runnable {
   public static final int EXIT = 0;
   public static final int LOGIN = 1;
   public static final int SET_MODE = 2;
   public static final int SPAWN = 3;
   public static final int PICKUP = 4;
   public static final int MOVE = 5;
   public static final int INIT = 6;
   public static final int TRADE_ACCEPT = 7;
   public static final int TRADE_DONE = 8;
   public static final int SELECT_SLOT = 9;
   public static final int LEARN_SKILL = 10;
   public static final int USE_SKILL = 11;
   public static final int CRAFT = 12;
   public static final int SELL = 13;
   public static final int BUY = 14;
   public static final int SCORES = 15;
   private static Connection connection = new Connection();
   public final GameService session = new GameService();
   private String address;
   private DataInputStream in;

   public static Connection instance() {
      return connection;
   }

   /** Connects in the background; the settings given win over the -D ones. */
   public final void open(String host, String port) {
      host = host != null ? host : System.getProperty("server.host", "localhost");
      port = port != null ? port : System.getProperty("server.port", "19128");
      this.address = "socket://" + host + ":" + port;
      new Thread(this).start();
   }

   public final void run() {
      try {
         StreamConnection socket = (StreamConnection) Connector.open(this.address);
         this.in = socket.openDataInputStream();
         this.session.out = socket.openDataOutputStream();
         System.out.println("connected to " + this.address);
         while (true) {
            this.receive(this.in.readByte(), this.in);
         }
      } catch (IOException e) {
         System.out.println("connection " + this.address + ": " + e);
         this.session.out = null;
      }
   }

   /** Reads one message; the monster data answer is an index byte then the data. */
   final void receive(byte command, DataInputStream in) throws IOException {
      byte[] payload = new byte[in.readUnsignedShort()];
      in.readFully(payload);
      if (command == SPAWN) {
         DataInputStream data = new DataInputStream(new java.io.ByteArrayInputStream(payload));
         int index = data.readByte();
         Delay.monsterData[index] = Resource.read(data);
      }
   }

   /** Sends command with payload: nothing, an Integer, a String or an int[]. */
   public final void send(int command, Object payload) {
      Message message = new Message((byte) command);
      try {
         DataOutputStream out = message.writer();
         if (payload instanceof Integer) {
            out.writeInt(((Integer) payload).intValue());
         } else if (payload instanceof String) {
            out.writeUTF((String) payload);
         } else if (payload instanceof int[]) {
            for (int i = 0; i < ((int[]) payload).length; i++) {
               out.writeInt(((int[]) payload)[i]);
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.session.sendMessage(message);
   }

   /** A request: code with the slot, the name and a value. */
   public final void send(int code, byte slot, String name, int value) {
      Message message = new Message((byte) code);
      try {
         message.writer().writeByte(slot);
         message.writer().writeUTF(name);
         message.writer().writeInt(value);
      } catch (IOException e) {
         e.printStackTrace();
      }
      this.session.sendMessage(message);
   }

   /** A pickup at (x, y) of what ownerId dropped. */
   public final void send(int x, int y, short ownerId) {
      this.send(PICKUP, new int[]{x, y, ownerId});
   }

   public final void requestSpawn(int index) {
      this.send(SPAWN, new Integer(index));
   }

   public final void setMode(byte mode) {
      this.send(SET_MODE, new Integer(mode));
   }
}
