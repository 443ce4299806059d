package app.layout;

import model.data.Entry;
import model.tree.Node;

// Measures a node's children and entries and derives damped sizes from the base height.
public class LayoutBox implements Layoutable {
    public static final double DAMPING = 0.9;

    protected int index;
    private int height;
    private double offset;
    private double scale;
    public static int mode;

    private void measureChild(Node child) {
        // Mode is read once, so a change mid-loop has no effect.
        int i = mode;
        ChildCursor cursor = child.children();
        while (cursor.hasNext()) {
            Child current = cursor.current();
            childSizes.put(current, childSize(current));
            cursor.advance();
            // When mode is nonzero the loop stops after the first child, and this return skips the
            // offset, scale and commit steps below.
            if (i != 0) {
                return;
            }
            if (i != 0) {
                break;
            }
        }
        offset = height * DAMPING;
        // 0.81 is DAMPING squared, so scale is damped twice; height 100 gives offset 90 and scale
        // 81.
        scale = 0.81 * height;
        commitLayout();
    }

    private void placeChild(Node child) {
        int i = mode;
        EntryCursor cursor = child.entries();
        while (cursor.hasNext()) {
            Entry entry = cursor.current();
            entrySizes.put(entry, entrySize(entry));
            cursor.advance();
            // A nonzero mode records only the first entry.
            if (i != 0) {
                break;
            }
        }
    }

    protected void refresh() {
        index++;
        applyPadding();
        resetLayout();
    }
}
