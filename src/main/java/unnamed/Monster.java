/*
 * Drives a map creature's animation and state machine once per frame. Its frame sets come from
 * Delay.monsterData at spawnIndex; while that entry is missing, update requests it from the server
 * at most every 10 s and keeps retrying the load. The state field selects the behaviour. State 0
 * idles and then wanders inside a box around home; states 2, 6 and 7 chase, follow a target or
 * walk home. State 3 plays an attack begun by startAttack, 4 plays through once and returns to
 * idle, 5 removes the creature and 8 waits out a respawn delay. Damage lands through hitTimer and
 * pendingHp, and moveTo steers only creatures that have an owner.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Monster extends BaseScene {
    /**
     * One Animation per direction index; paint draws nothing while this is empty.
     */
    private Vector frames = new Vector();
    /**
     * Creatures hit by the current attack, in order. startAttack stores the caller's Vector
     * itself, and mode 1 removes entries from it as hits land.
     */
    private Vector targets = new Vector();
    /**
     * Index into frames, chosen from goal position or heading each update.
     */
    private byte direction = 0;
    /**
     * Transform value passed to Animation.draw, either 0 or 2.
     */
    private byte facing = 0;
    /**
     * Attack mode set by startAttack: 0 spawns an effect beside the creature, while 1 hits each
     * target in turn.
     */
    private byte mode;

    Monster() {
    }

    /**
     * spawnIndex indexes Delay.monsterData. If that entry is still null, frames stays empty and
     * update() tries loading again.
     */
    public Monster(int spawnIndex) {
        this.spawnIndex = spawnIndex;
        this.active = false;
        // Heading codes, as the wander code sets velocity: 0 down, 1 up, 2 left, 3 right.
        this.heading = (byte) Combatant.random.nextInt(4);
        this.idleLimit = Delay.nextDelay();
        this.state = 0;
        this.idleTicks = 0;
        this.moveTicks = 0;
        this.pathIndex = 0;
        this.waitTicks = 0;

        if (Delay.monsterData[spawnIndex] != null) {
            this.frames = Delay.monsterData[spawnIndex].getFrames();
        }
    }

    public void paint(Graphics g) {
        if (this.frames.size() == 0) {
            return;
        }
        Animation anim = (Animation) this.frames.elementAt(this.direction);
        if (anim != null) {
            anim.draw(g, anim.frameOf(this.frame, this.state), this.posX, this.posY, this.facing, Delay.monsterData[spawnIndex].getFrame(this.direction));
        }
    }

    public final void paintOverlay(Graphics g, int i) {
    }

    public final void paintBase(Graphics g) {
        super.paintBase(g);
    }

    public void update() {
        // By default direction is 1 when the goal is lower on screen, and facing is 2 when the
        // goal lies to the right. Example: posX 100 and goalX 150 give -50, so facing is 2.
        this.direction = (byte) (this.posY < this.goalY ? 1 : 0);
        this.facing = (byte) (this.posX - this.goalX > 0 ? 0 : 2);

        // With more than two animations the set comes from heading instead. Left uses set 0, right
        // uses set 0 with facing 2, down uses set 1 and up uses set 2.
        if (this.frames.size() > 2) {
            this.facing = 0;
            if (this.heading == 3) {
                this.facing = 0x02;
                this.direction = 0;

            } else if (this.heading == 0x02) {
                this.direction = 0;
            } else if (this.heading == 0) {
                this.direction = 0x01;
            } else if (this.heading == 1) {
                this.direction = 0x02;
            }
        }

        Animation anim = null;

        if (this.frames.size() > 0) {
            anim = (Animation) this.frames.elementAt(0);
            // frame wraps at the length of animation 0's sequence for the current state; with 8
            // cells, frame 7 becomes 0.
            this.frame = (byte) ((this.frame + 1) % anim.sequence(this.state).cells.length);

            // A dead or removed monster with a respawn delay (respawnDelay != -1) switches to state 8
            // only once, stops where it is, and waits respawnDelay milliseconds from then.
            if (((this.removed || this.hp <= 0) && this.respawnDelay != -1) && this.state != 8) {
                this.state = 8;
                this.velX = this.velY = 0;
                this.respawnAt = System.currentTimeMillis() + this.respawnDelay;

            }

        } else {

            if (Delay.monsterData[this.spawnIndex] != null) {
                this.frames = Delay.monsterData[this.spawnIndex].getFrames();
            }
        }

        // Every 15 s, unless paused, the world is re-centred on this creature's key.
        if (!paused && System.currentTimeMillis() - lastRefresh > 15000) {
            lastRefresh = System.currentTimeMillis();
            Game.scene.world.centerOn(this.key);
        }

        if (Delay.monsterData != null) {
            if (Delay.monsterData[this.spawnIndex] == null) {

                // wakeTime limits requests for missing data to one every 10 s.
                if (!loaded && System.currentTimeMillis() > wakeTime) {
                    loaded = false;
                    Connection.instance().requestSpawn(this.spawnIndex);
                    wakeTime = System.currentTimeMillis() + 10000;
                }
            } else if (!loaded) {
                loadFrames(this.spawnIndex);
                loaded = true;
                this.speedStep = Delay.monsterData[this.spawnIndex].speed;
                this.scale = Delay.monsterData[this.spawnIndex].scale;

                if (Delay.monsterData[spawnIndex].image == null) {
                    Delay.monsterData[this.spawnIndex].loadImage();
                }
            }
        }

        if (this.stunned && System.currentTimeMillis() > this.stunEnd) {
            this.stunned = false;
        }

        move();

        if (hitTimer > 0) {
            hitTimer--;

            // When the hit timer runs out, pendingHp is clamped to zero or more and hp to pendingHp. Zero
            // hp switches to state 4.
            if (hitTimer == 0) {

                if (this.pendingHp < 0) {
                    this.pendingHp = 0;

                }

                // hp only drops here. With hp 30 and pendingHp 45, hp stays 30, while a pendingHp
                // of 0 always sets hp to 0.
                if (this.hp > this.pendingHp || this.pendingHp == 0) {
                    this.hp = this.pendingHp;
                }
                if (this.hp == 0) {
                    this.state = 4;
                }
            }
        }

        updatePosition();

        switch (this.state) {
            case 0:
                this.idleTicks++;
                // Only unowned creatures (ownerId -1) start wandering, and only after idleLimit
                // ticks.
                if (this.idleTicks > this.idleLimit && ownerId == -1) {

                    // The wander box is home plus or minus range on each axis.
                    short minX = (short) (this.homeX - this.range);
                    short maxX = (short) (this.homeX + this.range);
                    short minY = (short) (this.homeY - this.range);
                    short maxY = (short) (this.homeY + this.range);

                    byte dir = (byte) Combatant.random
                            .nextInt(4);

                    // A heading equal to the last one is replaced by its opposite; -100 means
                    // there is no previous heading.
                    if (this.lastHeading != -100 && this.lastHeading == dir) {
                        if (dir == 2) {
                            dir = 3;
                        } else if (dir == 3) {
                            dir = 2;
                        } else if (dir == 1) {
                            dir = 0;
                        } else if (dir == 0) {
                            dir = 1;
                        }
                    }

                    // A step toward an edge closer than 32 px is reversed. Example: homeX 200 and
                    // range 100 give minX 100, so at posX 120 a left move (distance 20) becomes a
                    // right move.
                    if (dir == 2) {
                        this.velX = (byte) (-speedStep);
                        this.velY = 0;
                        if (Math.abs(this.posX - minX) < 32) {
                            dir = 3;
                            this.velX = speedStep;
                        }
                    } else if (dir == 3) {
                        this.velX = speedStep;
                        this.velY = 0;
                        if (Math.abs(this.posX - maxX) < 32) {
                            dir = 2;
                            this.velX = (byte) (-speedStep);
                        }
                    } else if (dir == 1) {
                        this.velX = 0;
                        this.velY = (byte) (-speedStep);
                        if (Math.abs(this.posY - minY) < 32) {
                            dir = 0;
                            this.velY = speedStep;
                        }
                    } else if (dir == 0) {
                        this.velX = 0;
                        this.velY = speedStep;
                        if (Math.abs(this.posY - maxY) < 32) {
                            dir = 1;
                            this.velY = (byte) (-speedStep);
                        }
                    }

                    this.heading = dir;
                    this.state = 2;
                    this.idleTicks = 0;
                }
                break;
            case 2:
            case 6:
            case 7:
                // Owned creatures always chase. Otherwise state 7 walks home, state 2 chases and
                // state 6 follows target.
                if (!this.frozen) {
                    if (this.ownerId >= 0) {
                        chase();
                        break;
                    }
                    if (this.state == 7) {
                        this.walkTo(this.homeX, this.homeY);
                        break;
                    }
                    if (this.state == 2) {
                        chase();
                        break;
                    }

                    // With no target the creature goes idle with a fresh idleLimit and keeps its
                    // heading as lastHeading, so the next wander avoids that direction.
                    if (this.target == null) {
                        this.moveTicks = 0;
                        this.pathIndex = 0;
                        this.waitTicks = 0;
                        this.state = 0x00;
                        this.idleLimit = Delay.nextDelay();
                        this.velX = 0;
                        this.velY = 0;
                        this.lastHeading = this.heading;
                        break;
                    }

                    // Within reach on both axes it stops instead of walking.
                    if (this.target != null && Math.abs(this.posX - this.target.posX) <= reach && Math.abs(this.posY - this.target.posY) <= reach) {
                        this.velX = 0;
                        this.velY = 0;
                        break;
                    }

                    walkTo(this.target.posX + this.offsetX, this.target.posY + this.offsetY);
                }
                break;
            case 3:
                if (anim == null) {
                    break;
                }
                if (this.mode == 0) {
                    // The effect spawns 50 px toward the heading side when frame is seven cells
                    // before the end, and the last cell returns the creature to idle.
                    if (frame == anim.sequence(this.state).cells.length - 7) {

                        if (heading == 0x02) {
                            Effects.spawnAt(this.posX - 50, this.posY, Effects.effectId, targets);
                        } else if (heading == 0x03) {
                            Effects.spawnAt(this.posX + 50, this.posY, Effects.effectId, targets);
                        } else if (heading == 0x01) {
                            Effects.spawnAt(this.posX, this.posY - 50, Effects.effectId, targets);
                        } else if (heading == 0x00) {
                            Effects.spawnAt(this.posX, this.posY + 50, Effects.effectId, targets);
                        }
                    }
                    if (frame == anim.sequence(this.state).cells.length - 1) {
                        this.state = 0;
                    }

                } else if (this.mode == 1) {
                    // Mode 1 faces the first target and hits it at the same frame, then drops it.
                    // Because frame wraps, each further target waits one more pass, so three
                    // targets take three passes.
                    if (targets.size() > 0) {
                        Combatant t = (Combatant) targets.elementAt(0);
                        direction = (byte) (this.posY < t.posY ? 1 : 0);
                        facing = (byte) (this.posX - t.posX > 0 ? 0 : 2);

                        if (frame == anim.sequence(this.state).cells.length - 7) {
                            t.onHit();
                            Missile.spawn(13, this, t, this.posX, this.posY - 15, t.damage, (byte) 0, 13);
                            targets.removeElementAt(0);
                        }
                    }

                    // The last cell ends the attack only after every target has been hit.
                    if (targets.size() == 0) {
                        if (frame == anim.sequence(this.state).cells.length - 1) {
                            this.state = 0;
                        }
                    }
                }

                break;
            case 4:
                if (anim == null) {
                    break;
                }
                if (frame == anim.sequence(this.state).cells.length - 1) {
                    this.state = 0;
                }
                break;

            // State 5 takes the creature off the scene's monster list.
            case 5:
                this.removed = true;
                this.frame = 0;
                Game.scene.monsters.removeElement(this);
                break;

            case 8:

                // Focus on a waiting creature is cleared only while the player is in state 0.
                if (Game.scene.focused != null && Game.scene.focused == this && Game.scene.player.state == 0x00) {
                    Game.scene.focused = null;

                }

                // After the delay the monster reappears at home with baseHp. The next respawn time
                // is set respawnDelay milliseconds ahead.
                if (respawnAt - System.currentTimeMillis() < 0) {
                    this.removed = false;
                    this.active = false;
                    this.heading = (byte) Combatant.random.nextInt(4);
                    this.idleLimit = Delay.nextDelay();
                    this.state = 0;
                    this.idleTicks = 0;
                    this.moveTicks = 0;
                    this.pathIndex = 0;
                    this.waitTicks = 0;
                    this.goalX = this.homeX;
                    this.goalY = this.homeY;
                    this.posX = goalX;
                    this.posY = goalY;
                    this.hp = this.baseHp;

                    Game.scene.notifyMove(this.posX, this.posY);
                    respawnAt = System.currentTimeMillis() + respawnDelay;
                }
                break;
            default:
                break;
        }

        // deadline is compared with the clock in seconds. Once it has passed, an active creature
        // reports its position and is marked removed and not alive.
        if (this.active && (this.deadline - System.currentTimeMillis() / 1000) <= 0L && !this.removed) {

            Game.scene.notifyMove(this.posX, this.posY);
            this.removed = true;
            this.alive = false;
        }

        if (this.hp <= 0) {

            if (Game.scene.focused != null && Game.scene.focused == this) {
                Game.scene.focused = null;
            }
        }
    }

    public final void startAttack(Vector targets, byte mode) {

        // Mode 2 is handled exactly as mode 1.
        if (mode == 2) {
            mode = 1;
        }

        // Resetting frame starts the attack animation at its first cell.
        this.targets = targets;
        this.state = 3;
        this.moveTicks = 0;
        this.pathIndex = 0;
        this.waitTicks = 0;
        this.frame = 0;
        this.mode = mode;
    }

    /**
     * Only creatures with an owner (ownerId 0 or more) react. Outside an attack, being already at
     * the point sets idle; otherwise the goal is stored and state becomes 2. During an attack
     * state 3 is kept and only the goal changes.
     */
    public final void moveTo(short nx, short ny) {

        if (this.ownerId >= 0) {
            if (this.state != 3 && this.posX == nx && this.posY == ny) {
                state = 0;
                return;
            }
            this.goalX = nx;
            this.goalY = ny;
            if (this.state != 3) {
                this.state = 2;
            }

            if (this.state != 3 && this.posX == this.goalX && this.posY == this.goalY) {
                state = 0;
                return;
            }
        }
    }
}
