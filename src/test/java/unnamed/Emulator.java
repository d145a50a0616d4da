package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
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
      for (int i = 0; i < 200 && (toClient == null || Connection.instance().session.out == null); i++) {
         Thread.sleep(50);
      }
   }

   /** Holds the game loop still through a test, setup and teardown included, so that only the test moves the world. */
   static final TestRule STILL = new TestRule() {
      public Statement apply(final Statement base, Description description) {
         return new Statement() {
            public void evaluate() throws Throwable {
               start();
               synchronized (GameCanvas.instance) {
                  base.evaluate();
               }
            }
         };
      }
   };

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

   /** A private field of an object (or of a class, for a static one). */
   static Object field(Object owner, String name) throws Exception {
      java.lang.reflect.Field field = (owner instanceof Class ? (Class) owner : owner.getClass()).getDeclaredField(name);
      field.setAccessible(true);
      return field.get(owner);
   }

   /** Monster data as the server sends it: the index, the image, speed 2, scale 1, attack mode, 16 px frames, two directions of four frames whose nine states show ten cells each. */
   static byte[] monsterData(int index, int attack) throws java.io.IOException {
      java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
      DataOutputStream data = new DataOutputStream(bytes);
      data.writeByte(index);
      data.writeUTF("/monster.png");
      data.write(new byte[]{2, 1, (byte) attack, 16, 16, 2});
      for (int direction = 0; direction < 2; direction++) {
         data.write(new byte[]{4, 0, 0, 16, 16, 16, 0, 16, 16, 32, 0, 16, 16, 48, 0, 16, 16, 9});
         for (int state = 0; state < 9; state++) {
            data.write(new byte[]{10, 0, 0, 1, 1, 2, 2, 3, 3, 0, 1});
         }
      }
      return bytes.toByteArray();
   }

   /** Presses and lets go a key, as the phone does. */
   static void press(int keyCode) {
      GameCanvas.instance.keyPressed(keyCode);
      GameCanvas.instance.keyReleased(keyCode);
   }
}
