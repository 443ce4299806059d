package app.sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ConvexSolver {
    /** 键 -> 节点 */
    private Map nodesByKey;
    private List nodes;
    /**
     * This is the lowest finite double, not negative infinity.
     */
    private double minBound = -1.7976931348623157E308;
    /** 未指定权重时使用的默认权重 */
    private double defaultWeight = 10.0;
    /** 分组键 -> 分组 */
    private Map groupsByKey = new HashMap<>();
    private List groups = new ArrayList<>();
    /** 节点键 -> 所属分组 */
    private Map groupOfNode = new HashMap<>();
    private Set keys = new HashSet<>();
    private double totalOffset = 0.0;
    /** 约束，每项为 {键1, 键2, 整数参数} */
    private ArrayList constraints = new ArrayList<>();
    private int maxIterations = 20;
    private double lastCost;

    public void setObserver(engine.Model.Listener listener) {
        observer = listener;
    }

    public engine.Model.Listener getDefaultObserver() {
        return defaultObserver;
    }

    public engine.Model.Listener getObserver() {
        return observer;
    }

    public void addNode(Object key,
            double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        // Starts at value 0 with the default weight on both sides.
        addNode(key,
                0.0,
                defaultWeight,
                lower, lowerInclusive, upper, upperInclusive);
    }

    public ActionStepC getNode(Object key) {
        return (ActionStepC) nodesByKey.get(key);
    }

    public Iterator nodeIterator() {
        return nodesByKey.values()
                .iterator();
    }

    public ActionStepC addNode(Object key,
            double value, double weight, double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        // The one weight is used for both the lower and upper side.
        return addNode(key,
                value, weight, weight, lower, lowerInclusive, upper, upperInclusive);
    }

    public ActionStepC addNode(Object key,
            double value, double lowerWeight, double upperWeight, double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        ActionStepC node;
        // 下界大于上界时交换上下界，除非配置要求保持原顺序
        if (lower > upper) {
            node = ActionStepC.create(key,
                    value, upper, upperInclusive, lower, lowerInclusive, lowerWeight, upperWeight);
            // When enabled, this replaces the swapped node, so a reversed range is kept as given.
            if (Config.enabled) {
                node = ActionStepC.create(key,
                        value, lower, lowerInclusive, upper, upperInclusive, lowerWeight, upperWeight);
            }
        } else {
            node = ActionStepC.create(key,
                    value, lower, lowerInclusive, upper, upperInclusive, lowerWeight, upperWeight);
        }
        // A repeated key replaces the map entry, but the list keeps the earlier node too.
        nodesByKey.put(key,
                node);
        nodes.add(node);
        keys.add(key);
        return node;
    }

    public ActionStepC addGroupedNode(Object key,
            Object groupKey, double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        return addGroupedNode(key,
                groupKey, 0.0,
                defaultWeight,
                lower, lowerInclusive, upper, upperInclusive);
    }

    public ActionStepC addGroupedNode(Object key,
            Object groupKey, double value, double weight, double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        // A group is created on its first key, and the list keeps creation order.
        NodeGroup group = (NodeGroup) groupsByKey.get(groupKey);
        if (group
                == null) {
            group = new NodeGroup();
            groupsByKey.put(groupKey,
                    group);
            groups.add(group);
        }
        // Grouped nodes skip the bound swap and are never placed in the key map, node list or key
        // set, so getNode and containsKey do not find them.
        ActionStepC node = ActionStepC.create(key,
                value, lower, lowerInclusive, upper, upperInclusive, weight, weight);
        group.add(node);
        // Re-adding a key under another group remaps it, while the old group still holds its node.
        groupOfNode.put(key,
                group);
        return node;
    }

    public void addConstraint(Object first,
            Object second, int value) {
        constraints.add(new Object[]{first,
                second, new Integer(value)});
    }

    public Iterator keyIterator() {
        return keys.iterator();
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }
}
