/*
 * Monster that draws one column of a sprite strip and carries its own SpawnParticle list: state 5
 * adds particles over successive updates, update advances them and raises finished once the last
 * one is removed, and in phase 0 state 3 plays an eight-step attack ending with a skill effect for
 * each target passed to startTurn. paint draws the body and particles, while paintCorner draws a
 * fixed portrait.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ParticleMonster extends Monster {
   private Vector particles = new Vector();
   /**
    * Frame offsets for the attack, indexed by timer values 0 to 7.
    */
   private byte[] frames = new byte[]{0, 0, 1, 1, 1, 1, 1, 1};
   private int phase;
   private byte spawnCount = 0;
   private Vector targets = new Vector();

   public ParticleMonster(int phase) {
      byte[] unusedFrames = new byte[]{0, 0, 0, 1, 1, 1};
      this.phase = phase;
   }

   public final void paint(Graphics graphics) {
      if(!this.paused) {
         // Draws the frame at row frameOffset with posX, posY as its bottom centre; nothing is
         // drawn while the sprite data or its image is absent.
         if(Drawing.spriteData[this.mapIndex] != null && Drawing.spriteData[this.mapIndex].image != null) {
            graphics.drawRegion(Drawing.spriteData[this.mapIndex].image, 0, this.frameOffset * Drawing.spriteData[this.mapIndex].frameHeight, Drawing.spriteData[this.mapIndex].width, Drawing.spriteData[this.mapIndex].frameHeight, 0, super.posX - Drawing.spriteData[this.mapIndex].width / 2, super.posY - Drawing.spriteData[this.mapIndex].frameHeight, 0);
         }

         int count = this.particles.size();

         for(int i = 0; i < count; ++i) {
            ((SpawnParticle)this.particles.elementAt(i)).paint(graphics);
         }
      }

      // Status is painted even while paused.
      super.paintStatus(graphics);
   }

   public final void paintCorner(Graphics graphics, int x) {
      try {
         if(Drawing.spriteData[this.mapIndex] == null || Drawing.spriteData[this.mapIndex].image == null) {
            return;
         }

         // The portrait is the top 40 pixels of the first frame, shifted left by the sprite's
         // offsetX, followed by a 16 by 16 cell picked from spriteSheet at frameIndices[iconIndex]
         // times 16 and anchored top-left.
         graphics.drawRegion(Drawing.spriteData[this.mapIndex].image, 0, 0 * Drawing.spriteData[this.mapIndex].frameHeight, Drawing.spriteData[this.mapIndex].width, 40, 0, x - Drawing.spriteData[this.mapIndex].offsetX, 0, 0);
         graphics.drawRegion(Drawing.spriteSheet, this.frameIndices[this.iconIndex] << 4, 0, 16, 16, 0, x - 15, 23, 20);
      } catch (Exception e) {
         System.out.println(" loi tai paintCorner monter");
      }
   }

   public final void update() {
      for(int i = 0; i < this.particles.size(); ++i) {
         SpawnParticle particle = (SpawnParticle)this.particles.elementAt(i);
         particle.update();
         if(particle.done) {
            // The index is stepped back so the element that shifts into this position is not
            // skipped; finished is only set by such a removal, not by a list that was empty to
            // begin with.
            this.particles.removeElementAt(i--);
            if(this.particles.size() == 0) {
               super.finished = true;
            }
         }
      }

      switch(super.state) {
      case 0:
         if(this.phase == 0) {
            this.frameOffset = 0;
            // In phase 0 the idle state forgets the targets of the last attack.
            this.targets.removeAllElements();
            break;
         }

         if(this.phase == 1) {
            this.frameOffset = 0;
            break;
         }

         this.frameOffset = 0;
         break;
      case 1:
      default:
         break;
      case 2:
         this.frameOffset = 0;
         break;
      case 3:
         // attack animation: burst effects near the end, then the hit on every target
         if(this.phase == 0) {
            ++super.timer;
            // With eight frames, timer 3 fires the burst, timers 5 to 7 add the smaller effect,
            // timer 7 hits the targets, and timer 8 resets to idle.
            if(super.timer == this.frames.length - 5) {
               EffectSprites.spawn(super.posX - 3, super.posY - 30, 24);

               for(int i = 0; i < 10; ++i) {
                  BurstParticle burst = new BurstParticle(super.posX - 5, super.posY - 70);
                  Effects.particles.addElement(burst);
               }
            }

            if(super.timer >= this.frames.length - 3 && super.timer <= this.frames.length - 1) {
               EffectSprites.spawn(super.posX - 5, super.posY - 65, 3);
            }

            if(super.timer == this.frames.length - 1 && this.targets.size() > 0) {
               for(int i = 0; i < this.targets.size(); ++i) {
                  Target target = (Target)this.targets.elementAt(i);
                  GameCanvas.screen.addSkillEffect(this, target, 0, -65, 0, target.level, 2);
               }
            }

            if(super.timer > this.frames.length - 1) {
               super.timer = 0;
               // The reset happens before the frame lookup below, so frames is never read at index
               // 8.
               super.state = 0;
            }

            this.frameOffset = this.frames[super.timer];
            break;
         }

         this.frameOffset = 0;
         break;
      case 4:
         this.frameOffset = 0;
         break;
      case 5:
         // adds one particle per update, up to 15
         this.frameOffset = 0;
         if(this.spawnCount < 15) {
            ++this.spawnCount;
            // A new Random seeded with the clock is made on each call, so calls within the same
            // millisecond get the same offsets.
            Random random = new Random(System.currentTimeMillis());
            // The remainders lie between -24 and 24 and between -34 and 34 before Trig.absValue is
            // applied to them.
            this.particles.addElement(new SpawnParticle(this.posX - 12 + Trig.absValue(random.nextInt() % 25), this.posY - 30 + Trig.absValue(random.nextInt() % 35)));
         }
      }

      this.updatePosition();
   }

   public final void startSpawning(int first, int second) {
      super.state = 5;
   }

   public final void startTurn(Vector targets, byte kind) {
      // The caller's vector is kept rather than copied, and the timer restarts so the attack
      // begins at its first step.
      super.state = 3;
      this.targets = targets;
      super.y = 0;
      super.x = 0;
      super.timer = 0;
   }

   public final void onHide() {
   }

   public final void handleInput(InputEvent event) {
      super.handleInput(event);
   }

   public final boolean isInteractive() {
      return true;
   }

   public final void bindTo(Entity entity) {
      super.bindTo(entity);
   }
}
