package unnamed;

import javax.microedition.lcdui.Graphics;

/** One direction of a monster: for each state a sequence of cells, the frames it shows in turn. */
public final class Animation {
   final Animation[] states;
   public final byte[] cells;
   private final Resource owner;

   Animation(Resource owner, Animation[] states, byte[] cells) {
      this.owner = owner;
      this.states = states;
      this.cells = cells;
   }

   /** States past the last sequence play the last one. */
   public final Animation sequence(int state) {
      return this.states[Math.min(state, this.states.length - 1)];
   }

   public final int frameOf(int frame, int state) {
      byte[] cells = this.sequence(state).cells;
      return cells[frame % cells.length];
   }

   /** Draws the region of frame cell, standing on (x, y); facing 2 mirrors it. */
   public final void draw(Graphics g, int cell, int x, int y, int facing, FrameData frames) {
      if (this.owner.image != null) {
         g.drawRegion(this.owner.image, frames.xs[cell], frames.ys[cell], frames.ws[cell], frames.hs[cell], facing, x, y, Graphics.BOTTOM | Graphics.HCENTER);
      }
   }
}
