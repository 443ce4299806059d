package app.cell;

import java.util.ArrayList;
import java.util.List;

/**
 * The working record of a placed item: a value with the room at its start and end, the bounds
 * and outline of an item with its angles, an offset, and the steps of a sort tree.
 */
public class Node3 {
    public double value;
    public double start;
    public double end;
    public double lower;
    public double upper;
    public LinkedNodeList nodes = new LinkedNodeList();
    public double startAngle;
    public double endAngle;
    public double x;
    public double y;
    private long seed;
    private final List<ArraySorter.ActionStepC> steps = new ArrayList<>();

    public Node3() {
    }

    public Node3(long seed) {
        this.seed = seed;
    }

    public void setValue(double value) {
        this.value = value;
    }

    // Steps are made in index order when first asked for.
    ArraySorter.ActionStepC stepAt(int index) {
        // Fills every gap up to index, so each step's number equals its position: stepAt(2) on no
        // steps makes steps 0, 1 and 2. A negative index fails in get.
        while (steps.size() <= index) {
            steps.add(new ArraySorter.ActionStepC(steps.size(), this));
        }
        return steps.get(index);
    }
}
