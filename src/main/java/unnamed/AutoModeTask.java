package unnamed;

/** While auto mode is on, keeps a monster focused: the nearest one, or the weakest (ModeSelectAction.selected). */
public final class AutoModeTask implements Runnable {
   private final GameCanvas canvas;

   public AutoModeTask(GameCanvas canvas) {
      this.canvas = canvas;
   }

   public final void run() {
      while (this.canvas.autoEnabled) {
         Combatant focused = Game.scene.focused;
         if (focused == null || focused.hp <= 0) {
            Game.scene.focused = pick(ModeSelectAction.selected);
         }
         try {
            Thread.sleep(300L);
         } catch (Exception e) {}
      }
   }

   /** The living monster nearest the player (mode 0) or with the least hp (mode 1). */
   static Combatant pick(int mode) {
      Combatant best = null;
      int bestValue = Integer.MAX_VALUE;
      for (int i = 0; i < Game.scene.monsters.size(); i++) {
         BaseScene monster = (BaseScene) Game.scene.monsters.elementAt(i);
         int value = mode == 0 ? Trig.distance(Game.player.posX, Game.player.posY, monster.posX, monster.posY) : monster.hp;
         if (monster.isInteractive() && value < bestValue) {
            best = monster;
            bestValue = value;
         }
      }
      return best;
   }
}
