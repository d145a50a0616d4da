package unnamed;

/**
 * Action that opens the item panel only when SteppedActor.canTrain() allows training.
 */
final class TrainAction
        implements Action {

    private Effects owner;

    TrainAction(Effects owner) {
        this.owner = owner;
    }

    public final void run() {
        if (SteppedActor.canTrain()) {
            owner.itemPanel.open();
        } else {
            Game.showMessage("Bạn chưa có nguyên tố để luyện, hãy đến nhà lão Địa chủ mua rồi quay lại đây.");
        }
    }
}
