/*
 * Action whose run does nothing, for commands that need no effect.
 */
package unnamed;

final class EmptyAction implements Action {
   public final void run() {
   }
}
