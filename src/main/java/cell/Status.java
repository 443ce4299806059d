package cell;

// Control-flow flag; nothing sets it.
public class Status {
    /**
     * Static, so one value is shared across all users of the class.
     */
    public static boolean finished;
}
