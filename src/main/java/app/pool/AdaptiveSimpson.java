package app.pool;

import app.base.Interval;
import app.base.Quadrature;

public class AdaptiveSimpson extends Quadrature {
    boolean verbose = false;

    static final Object groupBorderKey;

    boolean enabled = true;

    static {
        groupBorderKey = "GroupNodeRouterStage#GROUP_BORDER_NODE_DBKEY";
    }

    public AdaptiveSimpson() {}

    public AdaptiveSimpson(Context context) {
        super(context);
    }

    /**
     * @param limit the value to register and evaluate
     * @return true when there is no root, otherwise the node's evaluation result
     */
    public boolean isDone(Interval limit) {
        // With no root this reports done at once and never registers the limit.
        if (getRoot() == null) 
            return true;
        Node2 node = new Node2(this);
        register(limit);
        // The result comes from the node evaluating the limit that was just registered.
        return node.evaluate(limit);
    }
}
