package app.cell;

public class ArraySorter extends BaseSorter {
    public static final int ORDER_ASC = 0;
    public static final int ORDER_DESC = 1;
    private BaseSorter.ReturnStep returnHolder = BaseSorter.ReturnStep.returnValue;
    public static final Object DISTANCE_MAP_KEY = "LayeredNodePlacer.DP_KEY_DISTANCE_TO_PARENT_MAP";
    private double pivotRatio = 0.5d, minRatio = 0.3d;
    private boolean ascending;
    private Object keyObject;

    static final double PUBLIC_GAP = 40d;
    /**
     * Starts equal to PUBLIC_GAP for every instance.
     */
    private double privateGap = PUBLIC_GAP;

    private int count;


    public ArraySorter(BaseSorter.ActionStepC actionStep, Object key) {
        super(actionStep);
        this.keyObject = key;
    }

    public ArraySorter() {
        // Delegates with the default step and a fixed key, so both constructors share one
        // initialization path.
        this(BaseSorter.ActionStepC.defaultStep, "TheDefaultKey");
    }

    // Default implementation: every item gets flag 0.
    protected byte classify(core.model.SortItem item) {
        // Returns the same flag for any item, including null.
        return 0;
    }

}
