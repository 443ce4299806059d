package cell;

// Control-flow flag; nothing sets it.
public class RunFlags {
    /**
     * Static, so one value is shared by every user of the class.
     */
    public static boolean stopEarly;
}
