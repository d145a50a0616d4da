/*
 * Binds the shared TrainingMenu to the owner, opens it with mode 1 and false, then sets its title.
 */
package unnamed;

final class StartAutoTrainAction implements Action {

    private Effects owner;

    StartAutoTrainAction(Effects owner) {
        this.owner = owner;
    }
    
    
    public final void run() {
        TrainingMenu.instance().setOwner(this.owner);
        TrainingMenu.instance().open((byte) 1, false);
        TrainingMenu.instance().title = "Luyện đồ tự động";
    }
}
