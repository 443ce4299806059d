package cell;

import engine.data.DataValue;
import engine.model.ModelBase;

public class Integrator extends ModelBase {
    // config
    public static final byte SUPER_MODE = 0;
    public static final byte NULL_MODE = 1;

    /**
     * These codes overlap the SUPER_MODE and NULL_MODE values, so voidCode and classCode must each
     * be compared only against their own set.
     */
    public static final byte RETURN_MODE = 0;
    public static final byte INT_MODE = 1;
    public static final byte FLOAT_MODE = 2;

    /**
     * Static, so this limit is shared by every Integrator instance; changing it affects all of
     * them.
     */
    private static double thisLimit = 1000.0;
    private double stringLimit = 340.0;
    private double forLimit = 360.0;
    private double newLimit = 40.0;
    private boolean publicFlag = false;
    private double objectRatio = 0.5;
    private byte voidCode = RETURN_MODE;
    private boolean ifFlag = false;
    private int doCount = 0;
    private DataValue privateValue;

    private byte classCode = SUPER_MODE;
    private Node3[] whileItems;
}
