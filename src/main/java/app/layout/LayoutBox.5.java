package app.layout;

import java.util.ArrayList;
import java.util.List;

public class LayoutBox implements Sized {

    protected int spacing;
    private int count;
    private double total;
    private double extra;
    private double ratio;
    private List items = new ArrayList<>();
    public static int type;
    public static final double WEIGHT = 0.9;

    /**
     * Combines the origin position with the running total and extra.
    */
    public double leftEdge() {
        // Uses the running total and extra, not the primary and secondary totals the other edges
        // use.
        return EdgeMath.combine(origin.position(), total, extra);
    }

    /**
     * Combines the origin position with the width totals.
    */
    public double rightEdge() {
        return EdgeMath.combine(origin.position(), primary.widthTotal(), secondary.widthTotal());
    }

    /**
     * Combines the origin position with the height totals.
    */
    public double topEdge() {
        return EdgeMath.combine(origin.position(), primary.heightTotal(), secondary.heightTotal());
    }

    /**
     * Combines the origin position with the area totals.
    */
    public double bottomEdge() {
        return EdgeMath.combine(origin.position(), primary.areaTotal(), secondary.areaTotal());
    }

    /**
     * Updates ratio as the mean of total over count.
    */
    private void updateRatio() {
        // A zero count yields 0 instead of dividing by zero; with doubles that would give NaN or
        // infinity.
        ratio = (count > 0) ? (total / count) : 0;
    }

    /**
     * The static type is shared by every instance, so each result reports the same type value.
     */
    public Result compute() {
        result.setType( type );
        result.setHeight( height() );
        result.setArea( area() );
        return result;
    }

    public double width() {
        // Mean width per item, guarded like the others: widthTotal 12.0 over count 4 gives 3.0,
        // and count 0 gives 0.
        return (count > 0) ? (primary.widthTotal() / count) : 0;
    }

    public double height() {
        return (count > 0) ? (primary.heightTotal() / count) : 0;
    }

    public double area() {
        return (count > 0) ? (primary.areaTotal() / count) : 0;
    }
}
