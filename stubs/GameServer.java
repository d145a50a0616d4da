// Stand-in for the game server, which is not rebuilt here. It listens on the port given (by
// default 19128), reads each message the client writes (command byte, payload length as a
// short, payload), prints one line per message with its command and payload bytes, and answers
// the monster data request (command 3 with the monster's index) with data for that index.
// Each line typed on its console, a command number and its values (numbers or words), is sent
// to the client last connected as that message, its values written as FORMATS gives them.
// Start: java stubs/GameServer.java [port]

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

public class GameServer {
   static final int SPAWN = 3;
   /** The values of each message the console sends: b byte, s short, i int, u text; after * a count byte, then groups of the rest. */
   static final Map<Integer, String> FORMATS = Map.ofEntries(Map.entry(16, "uu"), Map.entry(17, "sss"), Map.entry(23, "sb*s"), Map.entry(24, "sss"), Map.entry(25, "*sss"), Map.entry(26, "*bu"), Map.entry(27, "*s"), Map.entry(28, "bi"), Map.entry(29, "bbsiu"));
   static volatile DataOutputStream client;

   public static void main(String[] args) throws IOException {
      ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 19128);
      System.out.println("listening on " + server.getLocalPort());
      new Thread(() -> {
         try {
            while (true) {
               Socket socket = server.accept();
               new Thread(() -> serve(socket)).start();
            }
         } catch (IOException e) {
            System.out.println("server: " + e);
         }
      }).start();
      java.io.BufferedReader console = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
      for (String line; (line = console.readLine()) != null; ) {
         try {
            send(line.trim().split("\\s+"));
         } catch (RuntimeException | IOException e) {
            System.out.println("not sent: " + e);
         }
      }
   }

   /** Sends command words[0] with the values after it. */
   static void send(String[] words) throws IOException {
      int command = Integer.parseInt(words[0]);
      String format = FORMATS.getOrDefault(command, "");
      String prefix = format.contains("*") ? format.substring(0, format.indexOf('*')) : format;
      String group = format.substring(prefix.length()).replace("*", "");
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream data = new DataOutputStream(bytes);
      int word = 1;
      for (char type : prefix.toCharArray()) {
         write(data, type, words[word++]);
      }
      if (!group.isEmpty()) {
         data.writeByte((words.length - word) / group.length());
         while (word + group.length() <= words.length) {
            for (char type : group.toCharArray()) {
               write(data, type, words[word++]);
            }
         }
      }
      synchronized (client) {
         client.writeByte(command);
         client.writeShort(bytes.size());
         client.write(bytes.toByteArray());
         client.flush();
      }
      print("sent " + command, bytes.toByteArray());
   }

   static void write(DataOutputStream data, char type, String word) throws IOException {
      if (type == 'u') {
         data.writeUTF(word);
      } else if (type == 'b') {
         data.writeByte(Integer.parseInt(word));
      } else if (type == 's') {
         data.writeShort(Integer.parseInt(word));
      } else {
         data.writeInt(Integer.parseInt(word));
      }
   }

   static void print(String head, byte[] payload) {
      StringBuilder line = new StringBuilder(head + " payload");
      for (byte b : payload) {
         line.append(String.format(" %02x", b));
      }
      System.out.println(line);
   }

   static void serve(Socket accepted) {
      try (Socket socket = accepted) {
         DataInputStream in = new DataInputStream(socket.getInputStream());
         DataOutputStream out = new DataOutputStream(socket.getOutputStream());
         System.out.println("client " + socket.getRemoteSocketAddress());
         GameServer.client = out;
         while (true) {
            byte command = in.readByte();
            byte[] payload = new byte[in.readUnsignedShort()];
            in.readFully(payload);
            print("command " + command, payload);
            if (command == SPAWN && payload.length == 4) {
               int index = new DataInputStream(new java.io.ByteArrayInputStream(payload)).readInt();
               byte[] data = monster(index);
               synchronized (out) {
                  out.writeByte(SPAWN);
                  out.writeShort(data.length);
                  out.write(data);
                  out.flush();
               }
            }
         }
      } catch (IOException e) {
         System.out.println("client gone: " + e);
      }
   }

   /** Monster data as the client's Resource.read takes it, after the index byte: the image, speed, scale, attack mode, frame size, then two directions of four 16 px frames with nine state sequences. */
   static byte[] monster(int index) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream data = new DataOutputStream(bytes);
      data.writeByte(index);
      data.writeUTF("/monster.png");
      data.writeByte(1 + index % 3);
      data.writeByte(1);
      data.writeByte(index % 2);
      data.writeByte(16);
      data.writeByte(16);
      data.writeByte(2);
      for (int direction = 0; direction < 2; direction++) {
         data.writeByte(4);
         for (int frame = 0; frame < 4; frame++) {
            data.write(new byte[]{(byte) (frame * 16), (byte) (direction * 16), 16, 16});
         }
         data.writeByte(9);
         for (int state = 0; state < 9; state++) {
            data.writeByte(8);
            data.write(new byte[]{0, 0, 1, 1, 2, 2, 3, 3});
         }
      }
      return bytes.toByteArray();
   }
}
