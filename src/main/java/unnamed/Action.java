package unnamed;

/**
 * Every menu entry and soft-key handler. Handlers write run() or execute(); each defaults to the
 * other, and menus call execute().
 */
public interface Action extends Runnable {
   default void run() {
      this.execute();
   }

   default void execute() {
      this.run();
   }
}
