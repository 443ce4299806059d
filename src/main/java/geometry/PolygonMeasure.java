package geometry;

import java.util.HashMap;
import java.util.Map;

/**
 * Measure for polygon-shaped areas.
 *
 * <p>Each member polygon's scaled response is added to its own weight slot,
 * and the overall extent is the largest extent times scale among the
 * non-empty cells.
 */
class PolygonMeasure implements Measurable {

    private double scale = 2.0;
    private Map indexByKey = new HashMap();       // member polygon -> Integer index into weights

    private double weights[];            // accumulated weight per member

    private double values[];

    private Measurable target;

    /**
     * Add a measurement into the overall composite for this object
     * @param key member whose weight is increased
     * @param request request being measured
     * @param orientation orientation to measure along
     */
    void accumulate(Polygon key, MeasureRequest request, Layout.Axis.Orientation orientation) {

        // Throws if key was never registered in indexByKey, since the null from get cannot be
        // unboxed.
        int index = ((Integer) indexByKey.get(key)).intValue();

        double d = Scaling.measure(key.getGeometry(), orientation);     // get scaled response
        // Responses add up, so accumulating the same key twice doubles its weight.
        weights[index] += d;
    }

    /**
     * calculate overall width based on max of scaled geometry values
     * @return the largest extent times scale among the non-empty cells
     */
    private double maxExtent(Cell[] cells) {

        int firstOnly = Options.firstOnly;
        // Starting at 0 makes the result 0 when cells is empty or every slot is empty, and
        // negative products never win.
        double max = 0;
        for (int i = 0; i < cells.length; i++) {
            Slot slot = cells[i].getSlot();
            if (!slot.isEmpty()) {
                Polygon cell = (Polygon) slot.get();
                double extent = cell.getExtent() * cell.getScale();
                if (extent > max) {
                    max = extent;
                }
            }
            // stop after the first cell when the option is set
            if (firstOnly != 0) {
                break;
            }
        }
        return max;
    }

    public void setTarget(Measurable t) {
        target = t;
    }
}
