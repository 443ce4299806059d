package app.layout;

import java.util.ArrayList;
import java.util.List;

public class LayoutBox implements Layoutable {
    public static final double RATIO = 0.9d;

    private double gap;
    private List<LayoutChild> items = new ArrayList<>();
    public static int mode = 0;

    public LayoutBox(LayoutEngine.Scene.LayoutHost host) {
        this.host = host;
        this.root = host.getRoot();
        this.instance = host.getInstance();
        relayout();
    }

    public void add(LayoutChild child) {
        this.items.add(child);
    }

    public void remove(LayoutChild child) {
        // Only the first equal occurrence is removed; a child that is not present is ignored.
        int index = this.items.indexOf(child);
        if (index < 0) {
            return;
        }
        this.items.remove(index);
    }

    /**
     * The gap parameter shadows the gap field; only the argument reaches Measure.
     */
    void layout(LayoutOwner owner, double parentX, double parentY, double parentW, double parentH, double gap) {
        // mode is read once, so a change to the static field during the loop cannot switch
        // behaviour partway through the children.
        int modeSnapshot = mode;
        // An empty list returns before any Measure is built.
        if (this.items.isEmpty()) {
            return;
        }
        LayoutChild.Measure measure = new LayoutChild.Measure(this, owner, parentX, parentY, parentW, parentH, gap);
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                return;
            }
            this.items.get(i).attach(measure);
            // With a non-zero mode only the first child is attached.
            if (modeSnapshot != 0) {
                return;
            } else {
                i++;
            }
        }
    }
}
