/*
 * Checks traffic through the emulator's socket server without the STILL rule, so the game loop
 * keeps running. Client messages are captured as the command byte plus payload, and bytes written
 * to toClient are handled by the client.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class ConnectionTest {
   @Test
   public void aMessageReachesTheServerWithItsCommandAndPayload() throws Exception {
      Emulator.start();
      new ExitToMenuAction().execute();
      assertArrayEquals(new byte[]{0}, Emulator.next(Connection.EXIT));
      // 300 is written as a big-endian short, 0x012C, so the payload is the bytes 1 and 44.
      Message message = new Message((byte) 40);
      message.writer().writeShort(300);
      Connection.instance().session.sendMessage(message);
      assertArrayEquals(new byte[]{40, 1, 44}, Emulator.next(40));
   }

   @Test
   public void messagesFromTheServerReachTheirParts() throws Exception {
      Emulator.start();
      // Two frames, each a command, a two-byte length and a payload. VALUES carries the shorts 60,
      // 4 and 2. RELOG carries the UTF strings "-1" and "token", 4 + 7 = 11 bytes, and the client
      // answers it with LOGIN.
      Emulator.toClient.write(new byte[]{Connection.VALUES, 0, 6, 0, 60, 0, 4, 0, 2, Connection.RELOG, 0, 11, 0, 2, '-', '1', 0, 5, 't', 'o', 'k', 'e', 'n'});
      assertArrayEquals(new byte[]{Connection.LOGIN, 0, 5, 't', 'o', 'k', 'e', 'n'}, Emulator.next(Connection.LOGIN));
      assertEquals(60, Game.player.hp);
      assertEquals(4, Game.player.level);
   }

   /** The next monster data request for index, passing over the scene's own. */
   private static byte[] request(int index) throws InterruptedException {
      byte[] request;
      do {
         request = Emulator.next(Connection.SPAWN);
      } while (request[4] != index);
      return request;
   }

   /**
    * Data is asked for on update, not again on the very next update, and again once wakeTime is
    * cleared. The reader thread parses the answer, hence the poll of up to two seconds.
    */
   @Test
   public void aMonsterAsksForItsMissingDataEveryTenSecondsAndTheAnswerReachesDelay() throws Exception {
      Emulator.start();
      Delay.monsterData[9] = null;
      Monster monster = new Monster(9);
      monster.update();
      assertArrayEquals(new byte[]{Connection.SPAWN, 0, 0, 0, 9}, request(9));
      monster.update();
      // Drains everything sent; next returns null only after two quiet seconds.
      for (byte[] request; (request = Emulator.next(Connection.SPAWN)) != null; ) {
         assertNotEquals(9, request[4]);
      }
      monster.wakeTime = 0;
      monster.update();
      assertArrayEquals(new byte[]{Connection.SPAWN, 0, 0, 0, 9}, request(9));
      byte[] data = Emulator.monsterData(9, 1);
      Emulator.toClient.writeByte(Connection.SPAWN);
      Emulator.toClient.writeShort(data.length);
      Emulator.toClient.write(data);
      for (int i = 0; i < 40 && Delay.monsterData[9] == null; i++) {
         Thread.sleep(50);
      }
      assertNotNull(Delay.monsterData[9]);
      assertEquals(1, Delay.monsterData[9].attack);
      monster.update();
      monster.update();
      assertEquals(2, monster.speedStep);
      assertNotNull(Delay.monsterData[9].image);
   }
}
