/*
 * Keeps two maps and a set of numeric settings with defaults. The four integer limits are read and
 * replaced through getters and setters, while damping, offset, step and threshold have no
 * accessors in this class.
 */
package app.sort.cache;

import java.util.HashMap;
import java.util.Map;

// Holds lookup tables and numeric tuning settings, with accessors for them.
class ConvexSolver {
    private Map valueMap = new HashMap<>();
    private double damping = 0.5;
    private double offset = 0.0;
    private double step;
    private double threshold;
    private int limit = 100;
    private int capacity = 100;
    private int maxIterations = 20;
    private int maxSteps = 500;
    private Map indexMap;

    public boolean contains(Object key) {
        Object mapped = this.valueMap.get(key);
        // Two-stage lookup: the key is mapped through valueMap, and the result counts only if it
        // is itself a key of indexMap. A missing or null mapping gives false.
        return mapped == null ? false : this.indexMap.containsKey(mapped);
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getMaxIterations() {
        return maxIterations;
    }

    public void setMaxIterations(int maxIterations) {
        this.maxIterations = maxIterations;
    }

    public int getMaxSteps() {
        return maxSteps;
    }

    public void setMaxSteps(int maxSteps) {
        this.maxSteps = maxSteps;
    }

}
