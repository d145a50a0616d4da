/*
 * Action whose run does nothing, used where a command needs no effect.
 */
package unnamed;

final class NoOpAction implements Action {
   public final void run() {
   }
}
