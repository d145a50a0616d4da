/*
 * Spends a skill point on the skill at the owner's selected index after two checks, then waits on
 * a loading screen.
 */
package unnamed;

final class LearnSkillAction implements Action {
   private TabbedMenuScreen owner;

   LearnSkillAction(TabbedMenuScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      if(GameCanvas.screen.player.skillPoints == 0) {
         GameCanvas.showMessage("\u0110\u00e3 h\u1ebft \u0111i\u1ec3m k\u1ef9 n\u0103ng \u0111\u1ec3 c\u1ed9ng. Xin \u0111\u00e1nh l\u00ean level \u0111\u1ec3 c\u00f3 \u0111i\u1ec3m k\u1ef9 n\u0103ng.");
      } else if(GameCanvas.screen.player.level < SkillTable.requiredLevel(this.owner.selectedIndex, Player.skillLevels[this.owner.selectedIndex])) {
         GameCanvas.showMessage("");
      } else {
         // Only the request is sent here; the loading screen covers the wait for its result.
         GameService.getInstance().learnSkill(this.owner.selectedIndex);
         GameCanvas.showLoading("", true);
      }

   }
}
