/*
 * Shows the Screen given at construction each time it runs.
 */
package unnamed;

final class ForwardAction implements Action {

    private Screen target;

    ForwardAction(Screen target) {
        this.target = target;
    }

    public final void run() {
        target.show();
    }
}
