package unnamed;

public final class AttackAnimation extends BaseStepper {
	// Per-missile position offsets added to the attacker's position
	private static byte[] offsetsX = {0, 20, 20, 0, 0, 20, 20, 20, 20, 20, 20, 20, 20};
	private static byte[] offsetsY = {0, 0, 0, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20};

	// Missile angles indexed by [direction][level - 1][missile]
	private static short[][][] angles = {
		{
			{90, 315, 225},
			{90, 315, 225},
			{90, 315, 225},
			{},{},{},{},{},
			{90, 315, 225, 270, 45, 135, 0},
			{90, 315, 225, 270, 45, 135, 0},
			{90, 315, 225, 270, 45, 135, 0},
		},
		{
			{270, 135, 45},
			{270, 135, 45},
			{270, 135, 45},
			{},{},{},{},{},
			{270, 135, 45, 90, 315, 235, 0},
			{90, 315, 225, 270, 45, 135, 0},
			{90, 315, 225, 270, 45, 135, 0},
		},
		{
			{180, 45, 315},
			{180, 45, 315},
			{180, 45, 315},
			{180, 45, 315, 0},
			{180, 45, 315, 0},
			{180, 45, 315, 0, 135},
			{180, 45, 315, 0, 135, 225},
			{180, 45, 315, 0, 135, 225, 270},
			{180, 45, 315, 0, 135, 225, 270, 90},
			{90, 315, 225, 270, 45, 135, 0},
			{90, 315, 225, 270, 45, 135, 0},
		},
		{
			{0, 135, 225},
			{0, 135, 225},
			{0, 135, 225},
			{0, 135, 225, 180},
			{0, 135, 225, 180},
			{0, 135, 225, 180, 45},
			{0, 135, 225, 180, 45, 90},
			{0, 135, 225, 180, 45, 90, 270},
			{0, 135, 225, 180, 45, 90, 270, 315},
			{90, 315, 225, 270, 45, 135, 0},
			{90, 315, 225, 270, 45, 135, 0},
		},
	};

	private int level;
	private int step;

	private byte scale = 1;
	private int pauseTicks = 0;

	public AttackAnimation() {
		step = 0;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getScale() {
		scale = (byte) BaseStepper.levelScales[level];
		return BaseStepper.levelScales[level];
	}

	public final void update(Actor actor) {
		super.update(actor);
		try {
			if (actor.active == 0) {
				return;
			}
			if (actor.tick == 16) {
				pauseTicks = 0;
			}
			if (actor.tick == 16) {
				actor.active = 0;
				actor.tick = 0;
				actor.actionFrame = 0;
			} else if (actor.tick >= 14 && actor.tick < 16) {
				actor.action = 5;
				actor.actionFrame = 7;
			} else if (actor.tick != 13 && actor.tick != 12) {
				if (actor.tick != 11 && actor.tick != 10) {
					if (actor.tick % 2 == 0) {
						EffectSprites.spawn(actor.x + BaseStepper.directionX[actor.direction],
								actor.y + BaseStepper.directionY[actor.direction], 3);
					}
					actor.action = 4;
					actor.actionFrame = 4;
				} else {
					actor.action = 4;
					actor.actionFrame = 5;
				}
			} else {
				actor.action = 5;
				actor.actionFrame = 6;
			}
			// Missiles are released on tick 9; 2000000 marks a damage value that is not scaled
			if (actor.tick == 9 && level > 0) {
				for (int i = 0; i < angles[actor.direction][level - 1].length; i++) {
					Missile.spawn(1, actor, actor.target,
							actor.x + BaseStepper.directionX[actor.direction] + offsetsX[i],
							actor.y + BaseStepper.directionY[actor.direction] + offsetsY[i],
							actor.damage != 2000000 ? actor.damage / scale : actor.damage, actor.effectId,
							angles[actor.direction][level - 1][i]);
				}
			}
			actor.tick++;
			return;
		} catch (Exception e) {
			System.out.println("error kiem");
			return;
		}
	}

	public final void paint(DrawContext context) {}
}
