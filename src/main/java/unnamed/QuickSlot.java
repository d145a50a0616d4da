/*
 * Holds one quick-bar slot that is empty, an item or a skill, and paints it with a cooldown
 * overlay based on the player's use times; loadImages must run first, or the overlay draw throws
 * and the error is only printed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuickSlot {
   /**
    * -1 marks an empty slot; clear returns to it and leaves the stored indices unchanged.
    */
   public byte state = -1;
   private byte itemIndex;
   private byte skillIndex;
   private static Image cooldownImage = null;
   public boolean highlighted = false;

   static {
      byte[] unusedSlotOrder = new byte[]{0, 1, 2, 3, 4, 0, 1, 2, 3, 4};
   }

   public static void loadImages() {
      cooldownImage = Images.load("cooldown");
   }

   public final void setItem(int index, boolean highlighted) {
      this.state = 1;
      this.itemIndex = (byte)index;
      // setSkill never touches highlighted, so a value set here stays after switching to a skill.
      this.highlighted = highlighted;
   }

   public final void paint(Graphics graphics, int x, int y) {
      try {
         long elapsed;
         int offset;
         if(this.state == -1) {
            return;
         }

         // state 1 shows an item, state 2 a skill; the cooldown overlay shrinks as time passes
         if(this.state == 1) {
            if(Icons.sheet != null) {
               Icons.sheet.drawFrame(this.itemIndex, x - 2, y - 1, 0, 0, graphics);
            }

            if((elapsed = System.currentTimeMillis() - GameCanvas.screen.player.useTimes[this.itemIndex]) < GameCanvas.screen.player.cooldowns[this.itemIndex]) {
               // offset grows from 0 to 20 over the cooldown; with a 1000 ms cooldown and 250 ms
               // elapsed it is 5, so the 15 image rows from row 5 down are drawn starting 5 pixels
               // lower.
               offset = (int)(elapsed * 20L / GameCanvas.screen.player.cooldowns[this.itemIndex]);
               graphics.drawRegion(cooldownImage, 0, offset, 20, 20 - offset, 0, x - 2, y - 2 + offset, 20);
            }
         } else {
            Drawing.drawIcon(graphics, SlotMatrix.skills[this.skillIndex].icon, x, y, 0);
            // The player's count for this skill is drawn at the lower right of the icon.
            GameFont.numberFonts[3].drawString(graphics, (new StringBuffer(String.valueOf(GameCanvas.screen.player.counts[this.skillIndex]))).toString(), x + 16, y + 9, 1);
            // A zero cooldown returns here for any non-negative elapsed time, before the division
            // below.
            if((elapsed = System.currentTimeMillis() - GameCanvas.screen.player.skillTimes[this.skillIndex]) >= SlotMatrix.skills[this.skillIndex].cooldown) {
               return;
            }

            offset = (int)(elapsed * 20L / SlotMatrix.skills[this.skillIndex].cooldown);
            graphics.drawRegion(cooldownImage, 0, offset, 20, 20 - offset, 0, x - 2, y - 2 + offset, 20);
            return;
         }
      } catch (Exception e) {
         String message = (new StringBuffer("ERROR QUICKSLOT ")).append(e.toString()).toString();
         System.out.println(message);
      }
   }

   public final byte getItemIndex() {
      return this.itemIndex;
   }

   public final byte getSkillIndex() {
      return this.skillIndex;
   }

   public final void setSkill(int index) {
      this.state = 2;
      this.skillIndex = (byte)index;
   }

   public final void clear() {
      this.state = -1;
   }
}
