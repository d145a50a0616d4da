package unnamed;

/** Asks the server for the ranking of the player's name. */
final class ScoresAction implements Action {
   private final Effects owner;

   ScoresAction(Effects owner) {
      this.owner = owner;
   }

   public final void run() {
      new SendRequestAction(Connection.SCORES, (byte) 0, this.owner.hero.name).execute();
   }
}
