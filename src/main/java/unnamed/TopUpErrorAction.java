/*
 * Shows a fixed error message asking the player to retry sending the top-up.
 */
package unnamed;

final class TopUpErrorAction
        implements Action {

    @Override
    public void run() {
        Game.showMessage("Có lỗi khi gửi tin nhắn nạp. Xin hãy thử lại");
    }
}
