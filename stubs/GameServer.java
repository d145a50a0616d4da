// Stand-in for the game server, which is not rebuilt here. It listens on the port given (by
// default 19128), reads each message the client writes (command byte, payload length as a
// short, payload), prints one line per message with its command and payload bytes, and answers
// the monster data request (command 3 with the monster's index) with data for that index.
// Start: java stubs/GameServer.java [port]

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {
   static final int SPAWN = 3;

   public static void main(String[] args) throws IOException {
      ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 19128);
      System.out.println("listening on " + server.getLocalPort());
      while (true) {
         Socket client = server.accept();
         new Thread(() -> serve(client)).start();
      }
   }

   static void serve(Socket client) {
      try (Socket socket = client) {
         DataInputStream in = new DataInputStream(socket.getInputStream());
         DataOutputStream out = new DataOutputStream(socket.getOutputStream());
         System.out.println("client " + socket.getRemoteSocketAddress());
         while (true) {
            byte command = in.readByte();
            byte[] payload = new byte[in.readUnsignedShort()];
            in.readFully(payload);
            StringBuilder line = new StringBuilder("command " + command + " payload");
            for (byte b : payload) {
               line.append(String.format(" %02x", b));
            }
            System.out.println(line);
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
