package app.sort;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ConvexSolver
{

    private int maxIterations = 20;
    private int limit = 500;
    private static final int level_min = 0;
    private static final int level_max = 2;
    private static final int state_opt = 0;
    private static final int state_step = 1;
    private static final int state_alpha_factor = 2;
    private int maxDepth = 100;
    private int maxSize = 100;
    private final Comparator comparator = new Node2();
    private Map objectMap;
    private List items;
    private List pending;
    private Element head;
    private Element tail;
    /**
     * Starts at the lowest finite double, so any finite value compared against it is larger.
     */
    private double maxValue = -1.7976931348623157e+308D;
    private double lastValue;
    private double newValue;
    private double tolerance;
    private Map cache;
    private List newList;
    private Map classMap;
    private Set visited;
    private shared.Container.Member interfaceRef;
    private double returnValue;
    private boolean privateFlag;
    private double baseValue;
    private double halfValue;
    private double voidValue;

    private double lower;
    private ArrayList nullList;

    public ConvexSolver()
    {

        returnValue = 0.0;
        privateFlag = true;
        baseValue = 1.0;
        halfValue = 0.5;
        lower = 0.0;
        nullList = new ArrayList();
        // Constructor assignments run after the field initializers, so a value set here replaces
        // the one on the declaration; change both together.
        maxIterations = 20;
        maxDepth = 100;
        maxSize = 100;
        maxValue = -1.7976931348623157e+308D;
        cache = new HashMap();
        newList = new ArrayList();
        classMap = new HashMap();
        visited = new HashSet();
        // Only initial capacities are set here; both collections start empty.
        objectMap = new HashMap(11);
        items = new ArrayList(62);
        limit = 500;

    }

    public double getMaxValue()
    {
        return maxValue;
    }

    public void setMaxValue(double d)
    {
        maxValue = d;
    }

    /**
     * Clears working state only. The maximum, return value, limits, head and tail keep their
     * values. Afterwards lastValue reads -1 and pending is null until reassigned.
     */
    public void reset()
    {
        nullList.clear();
        voidValue = 0.0;
        visited.clear();
        classMap.clear();
        newList.clear();
        cache.clear();
        objectMap.clear();
        items.clear();
        lower = 0.0;
        lastValue = -1D;
        pending = null;

    }

    public void setReturnValue(double d)
    {
        returnValue = d;
    }

    public double getReturnValue()
    {
        return returnValue;
    }

    public void setLower(double d)
    {
        lower = d;
    }

    public double getLower()
    {
        return lower;
    }

    public void setIfFlag(shared.Container.Member ifFlag)
    {
        this.ifFlag = ifFlag;
    }
}
