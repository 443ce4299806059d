package app.geometry;

// Control-flow flag read by the integrator; nothing sets it.
public class Guard {
    /**
     * It is static, so one value is shared across the process; it starts at 0.
     */
    public static int flag;
}
