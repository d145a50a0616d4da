package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game server, at the host and port of the MIDlet's server-host and
 * server-port properties, or of the -Dserver.host and -Dserver.port settings, by default this
 * machine on 19128. A thread reads the server's messages (command 3 and 16 on) and hands each
 * to its part.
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
   public static final int RELOG = 16;
   public static final int VALUES = 17;
   public static final int LEAVE_SCENE = 18;
   public static final int LAYOUT = 19;
   public static final int TOP_UP_ERROR = 20;
   public static final int FASHION_ITEMS = 21;
   public static final int HINT = 22;
   public static final int PARTICLE_TURN = 23;
   public static final int PARTICLE_SPAWN = 24;
   public static final int LISTED_ITEMS = 25;
   public static final int SLOT_LIST = 26;
   public static final int EDIT_NAMES = 27;
   public static final int ITEM_USE = 28;
   public static final int SKILL_SLOT = 29;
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

   /** Reads one message and hands it to its part, with the game loop held. */
   final void receive(byte command, DataInputStream in) throws IOException {
      byte[] payload = new byte[in.readUnsignedShort()];
      in.readFully(payload);
      DataInputStream data = new DataInputStream(new java.io.ByteArrayInputStream(payload));
      synchronized (GameCanvas.instance) {
         this.handle(command, data);
      }
      GameCanvas.instance.repaint();
   }

   private void handle(byte command, DataInputStream data) throws IOException {
      Player player = Game.player;
      Vector list = new Vector();
      switch (command) {
      case SPAWN: // the monster's index byte, then its data
         int index = data.readByte();
         Delay.monsterData[index] = Resource.read(data);
         break;
      case RELOG: // server id, token
         new RelogAction(Game.gameScreen, data.readUTF(), data.readUTF()).execute();
         break;
      case VALUES: // hp, level, skill points as shorts
         new ApplyValuesAction(new short[]{data.readShort(), data.readShort(), data.readShort()}).execute();
         break;
      case LEAVE_SCENE: // nothing
         new LeaveSceneAction(Game.scene).execute();
         break;
      case LAYOUT: // nothing
         new LayoutScreenAction().execute();
         break;
      case TOP_UP_ERROR: // nothing
         new TopUpErrorAction().execute();
         break;
      case FASHION_ITEMS: // nothing
         new ConfirmBagAction().execute();
         break;
      case HINT: // nothing
         new MenuSelectAction(1).execute();
         break;
      case PARTICLE_TURN: // the particle monster's id, the kind, a count, then each target's id
         Combatant monster = Game.scene.find(data.readShort());
         byte kind = data.readByte();
         for (int i = data.readByte(); i > 0; i--) {
            Combatant target = Game.scene.find(data.readShort());
            if (target != null) {
               list.addElement(target);
            }
         }
         if (monster instanceof ParticleMonster) {
            ((ParticleMonster) monster).startTurn(list, kind);
         }
         break;
      case PARTICLE_SPAWN: // the particle monster's id, then two shorts
         monster = Game.scene.find(data.readShort());
         if (monster instanceof ParticleMonster) {
            ((ParticleMonster) monster).startSpawning(data.readShort(), data.readShort());
         }
         break;
      case LISTED_ITEMS: // a count, then each item's listing id, own id and template id
         SlotMatrix.listedItems.removeAllElements();
         for (int i = data.readByte(); i > 0; i--) {
            SlotMatrix.listedItems.addElement(new ListedItem(data.readShort(), new StoredItem(data.readShort(), data.readShort())));
         }
         break;
      case SLOT_LIST: // a count, then each slot's number and name
         for (int i = data.readByte(); i > 0; i--) {
            SlotEntry slot = new SlotEntry();
            slot.slot = data.readByte();
            slot.name = data.readUTF();
            list.addElement(slot);
         }
         new SlotScreen(list).show();
         break;
      case EDIT_NAMES: // a count, then the ids
         short[] ids = new short[data.readByte()];
         for (int i = 0; i < ids.length; i++) {
            ids[i] = data.readShort();
         }
         new EditScreen(GameCanvas.screen, ids).show();
         break;
      case ITEM_USE: // the consumable's index, its cooldown in ms as an int
         index = data.readByte();
         player.useTimes[index] = System.currentTimeMillis();
         player.cooldowns[index] = data.readInt();
         break;
      case SKILL_SLOT: // the quick slot 0 to 9, the skill, its count as a short, cooldown in ms as an int, icon image name
         index = data.readByte();
         int skill = data.readByte();
         SlotMatrix.slots[index / 5][index % 5].setSkill(skill);
         player.counts[skill] = data.readShort();
         SlotMatrix.skills[skill].cooldown = data.readInt();
         SlotMatrix.skills[skill].icon = Images.load(data.readUTF());
         player.skillTimes[skill] = System.currentTimeMillis();
         break;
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
