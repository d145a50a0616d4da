package unnamed;

/** Anything that can be brought to the front. */
public interface Screen {
   void show();
}
