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

        // Floats the text Delay.find(itemIndex) over the owner's focus for 500 ms.
        Missile.show(owner.focus, Delay.find(itemIndex), 500);
    }
}
