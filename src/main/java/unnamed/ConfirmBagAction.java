/*
 * Shows a fixed question through Game.showQuestion and passes it a new ClosePopupAction.
 */
package unnamed;

final class ConfirmBagAction
        implements Action {

    public final void run() {
        Game.showQuestion("Bạn muốn bỏ đồ thời trang vào rương không ?",
                new ClosePopupAction());
    }
}
