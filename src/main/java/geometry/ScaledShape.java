/*
 * Holds numeric settings with preset defaults, two maps, sample arrays and another Shape, and
 * reports its scale through getScale.
 */
package geometry;

import java.util.HashMap;
import java.util.Map;

import core.shape.Shape;

class ScaledShape implements Shape {
    private static final double BASE_SCALE = 100.0;
    
    private double depth = 3.0;
    private double weight = 1.5;
    private double step = 1.0;
    private double factor = 2.0;
    private double margin = 1.0;
    private double tolerance = 1.0;
    private double ratio = 1.0;
    
    /**
     * Both maps use raw Map types, so keys and values are not type-checked.
     */
    private Map cache = new HashMap<>();
    private Map index = new HashMap<>();
    
    private double[] xs;
    private double[] ys;
    private double offset;
    private double[] weights;
    private double[] samples;
    private Shape source;
    private static final double SCALE_LIMIT = 100.0;
    
    /**
     * Returns ratio, which starts at 1.0, rather than BASE_SCALE or SCALE_LIMIT.
     */
    public double getScale() { return ratio; }
}
