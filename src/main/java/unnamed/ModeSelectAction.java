package unnamed;

/** The auto target mode: each choice moves to the next mode and shows the auto menu again. */
public final class ModeSelectAction implements Action {
   /** 0 targets the nearest monster, 1 the weakest. */
   public static String[] labels = new String[]{"gần nhất", "ít máu nhất"};
   public static int selected;

   public final void execute() {
      selected = (selected + 1) % labels.length;
      new AutoMenu().execute();
      Game.menu.selectedIndex = 0;
   }
}
