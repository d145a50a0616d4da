package unnamed;

final class ShowAction
        implements Action {

    private Effects owner;
    private final int itemIndex;

    ShowAction(Effects owner, int index) {
        this.owner = owner;
        this.itemIndex = index;
    }

    @Override
    public void run() {

        // Spawns Delay.find(itemIndex) at the owner's focus with the value 500.
        Missile.show(owner.focus, Delay.find(itemIndex), 500);
    }
}
