package diagram.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes recorded for snapping, such as the widths of other nodes.
 */
public class SizeTable {
    private final List<Double> sizes = new ArrayList<>();

    /**
     * Keeps duplicates and insertion order; get reads in that order, from index 0.
     */
    public void add(double size) {
        sizes.add(size);
    }

    public int count() {
        return sizes.size();
    }

    public double get(int index) {
        return sizes.get(index);
    }
}
