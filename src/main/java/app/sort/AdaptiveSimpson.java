package app.sort;

/**
 * Keeps integration limits and switches as fields; in the code here, only interfaceMode is read,
 * through isInterfaceMode.
 */
public class AdaptiveSimpson
        implements Integrator {

    private Buffer buffer;
    private int maxDepth = 800;
    private int maxEvaluations = 16000;
    private int stepLimit = 32000;
    private int minDepth = 40;
    private int maxIterations = 16000;
    private static final int MAX_ITEMS = 2520;
    private Scale scale;
    private double halfFactor = .5;
    private boolean recomputeSuper;
    private double lowerBound = 0;
    private double upperBound = 0;
    private boolean useRecursion = true;
    private boolean checkFinite = true;
    private boolean verbose = true;
    /**
     * Long.MAX_VALUE stands for no deadline at all.
     */
    private long deadline = Long.MAX_VALUE;
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    private int count = 0;
    /**
     * Starts false, and nothing in this class sets it.
     */
    private boolean interfaceMode = false;
    private boolean doneFlag = false;

    public boolean isInterfaceMode() {
        return interfaceMode;
    }

}
