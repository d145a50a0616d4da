/*
 * Opens the stored url through VitConameMidlet.openUrl when run.
 */
package unnamed;

final class OpenUrlAction
        implements Action {

    private final String url;

    OpenUrlAction(String url) {
        this.url = url;
    }

    public final void run() {
        VitConameMidlet.openUrl(this.url);
    }
}
