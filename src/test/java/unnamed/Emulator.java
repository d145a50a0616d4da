package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.microemu.app.Headless;

/** Starts the MIDlet once as the emulator does, against a server socket that keeps what the client sends. */
final class Emulator {
   static final LinkedBlockingQueue<byte[]> sent = new LinkedBlockingQueue<byte[]>();
   static DataOutputStream toClient;

   static synchronized void start() throws Exception {
      if (GameCanvas.instance != null) {
         return;
      }
      final ServerSocket server = new ServerSocket(0);
      System.setProperty("server.port", String.valueOf(server.getLocalPort()));
      Thread reader = new Thread(new Runnable() {
         public void run() {
            try {
               Socket socket = server.accept();
               toClient = new DataOutputStream(socket.getOutputStream());
               DataInputStream in = new DataInputStream(socket.getInputStream());
               while (true) {
                  byte command = in.readByte();
                  byte[] message = new byte[in.readUnsignedShort() + 1];
                  message[0] = command;
                  in.readFully(message, 1, message.length - 1);
                  sent.add(message);
               }
            } catch (Exception e) {
               System.out.println("test server: " + e);
            }
         }
      });
      reader.setDaemon(true);
      reader.start();
      Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "unnamed.VitConameMidlet"});
      for (int i = 0; i < 100 && toClient == null; i++) {
         Thread.sleep(50);
      }
   }

   /** The next message with this command (command byte, then payload), or null after two seconds. */
   static byte[] next(int command) throws InterruptedException {
      long end = System.currentTimeMillis() + 2000;
      for (byte[] message; (message = sent.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
         if (message[0] == (byte) command) {
            return message;
         }
      }
      return null;
   }

   /** Waits up to a second for the display to show it (the emulator shows screens in turn). */
   static javax.microedition.lcdui.Displayable shown(javax.microedition.lcdui.Displayable expected) throws InterruptedException {
      for (int i = 0; i < 20 && javak.microedition.midlet.MiDlet.instance.display.getCurrent() != expected; i++) {
         Thread.sleep(50);
      }
      return javak.microedition.midlet.MiDlet.instance.display.getCurrent();
   }

   /** A private int field of an object (or of a class, for a static one). */
   static int field(Object owner, String name) throws Exception {
      java.lang.reflect.Field field = (owner instanceof Class ? (Class) owner : owner.getClass()).getDeclaredField(name);
      field.setAccessible(true);
      return field.getInt(owner);
   }

   /** Presses and lets go a key, as the phone does. */
   static void press(int keyCode) {
      GameCanvas.instance.keyPressed(keyCode);
      GameCanvas.instance.keyReleased(keyCode);
   }
}
