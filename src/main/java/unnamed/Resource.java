package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sprite sheet of frames stacked top to bottom, and for monsters the data the server sends:
 * speed, scale, attack mode and one animation per direction.
 */
public final class Resource {
   public String path;
   public Image image;
   public int width;
   public int frameHeight;
   public int offsetX;
   public byte speed;
   public byte scale;
   public byte attack;
   private FrameData[] frames;
   private Vector animations = new Vector();

   /** Reads: image path, speed, scale, attack, frame width and height, then per direction its frame regions and its state sequences. */
   public static Resource read(DataInputStream in) throws IOException {
      Resource data = new Resource();
      data.path = in.readUTF();
      data.speed = in.readByte();
      data.scale = in.readByte();
      data.attack = in.readByte();
      data.width = in.readByte();
      data.frameHeight = in.readByte();
      data.offsetX = data.width / 2;
      data.frames = new FrameData[in.readByte()];
      for (int d = 0; d < data.frames.length; d++) {
         FrameData frame = data.frames[d] = new FrameData();
         int count = in.readByte();
         frame.ids = new byte[count];
         frame.xs = new byte[count];
         frame.ys = new byte[count];
         frame.ws = new byte[count];
         frame.hs = new byte[count];
         for (int i = 0; i < count; i++) {
            frame.ids[i] = (byte) i;
            frame.xs[i] = in.readByte();
            frame.ys[i] = in.readByte();
            frame.ws[i] = in.readByte();
            frame.hs[i] = in.readByte();
         }
         Animation animation = new Animation(data, new Animation[in.readByte()], null);
         for (int s = 0; s < animation.states.length; s++) {
            byte[] cells = new byte[in.readByte()];
            in.readFully(cells);
            animation.states[s] = new Animation(data, null, cells);
         }
         data.animations.addElement(animation);
      }
      return data;
   }

   public static Resource load(String path, int width, int frameHeight) {
      Resource sheet = new Resource();
      sheet.path = path;
      sheet.width = width;
      sheet.frameHeight = frameHeight;
      sheet.loadImage();
      return sheet;
   }

   public final void loadImage() {
      this.image = Images.load(this.path);
   }

   public final Vector getFrames() {
      return this.animations;
   }

   public final FrameData getFrame(int direction) {
      return this.frames[direction];
   }

   /** Draws frame number frame; frames past the end of the sheet are left out. */
   public final void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
      if (this.image != null && (frame + 1) * this.frameHeight <= this.image.getHeight()) {
         g.drawRegion(this.image, 0, frame * this.frameHeight, this.width, this.frameHeight, transform, x, y, anchor);
      }
   }
}
