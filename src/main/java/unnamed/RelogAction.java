/*
 * When serverId is anything other than "-1", run shows a confirm dialog with an OpenUrlAction
 * built from serverId and a CancelDialogAction. For "-1" it calls the owner's relogin with the
 * token directly.
 */
package unnamed;

final class RelogAction
        implements Action {

    private Effects owner;
    private final String serverId;
    private final String token;

    RelogAction(Effects owner, String serverId, String token) {
        this.owner = owner;
        this.serverId = serverId;
        this.token = token;
    }

    public final void run() {
        if (!this.serverId.equals("-1")) {
            Game.showConfirm("Game sẽ tự động thoát. Vui lòng đăng nhập lại sau ít phút sau khi nạp.", new OpenUrlAction(this.serverId),
                    new CancelDialogAction());
        } else {
            owner.relogin(token);
        }
    }
}
