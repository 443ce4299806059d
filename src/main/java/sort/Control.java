package sort;

// Control-flow flag; nothing sets it.
public class Control {
    /**
     * Static int, so its value is shared program-wide and starts at 0.
     */
    public static int state;
}
