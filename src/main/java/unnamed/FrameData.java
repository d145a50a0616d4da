package unnamed;

/** Sprite frames: each frame's id and its region (x, y, width, height) in the sheet. */
public final class FrameData {
   public byte[] ids;
   public byte[] xs;
   public byte[] ys;
   public byte[] ws;
   public byte[] hs;
}
