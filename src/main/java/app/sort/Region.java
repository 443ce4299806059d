package app.sort;

import java.util.ArrayList;
import java.util.List;

/**
 * A span of a sequence, from a start mark to an end mark, with the regions placed in it.
 */
public class Region {
    Mark start;
    Mark end;
    private Region parent;
    private final List<Region> children = new ArrayList<>();

    Region() {
    }

    public Region(Mark start, Mark end) {
        this.start = start;
        this.end = end;
    }

    // Moves the child here from the region that held it.
    void addChild(Region child) {
        // ArrayList.remove matches by equals, which Region keeps as identity. Re-adding a child to
        // its own parent moves it to the end.
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        children.add(child);
    }

    // A region placed nowhere yet belongs to this one, the root of its tree.
    Region parentOf(Region region) {
        // E.g. a region whose parent is null answers this region.
        return region.parent != null ? region.parent : this;
    }

    // Widens the target so that it spans the region too.
    void mergeRange(Region region, Region target) {
        // && binds tighter than ||: a null target start takes the region's start, even a null one.
        // Otherwise only a strictly smaller offset replaces it. E.g. target 5 to 9 and region 3 to
        // 7 give 3 to 9.
        if (target.start == null || region.start != null && region.start.offset() < target.start.offset()) {
            target.start = region.start;
        }
        // A region with a null end leaves a set target end alone.
        if (target.end == null || region.end != null && region.end.offset() > target.end.offset()) {
            target.end = region.end;
        }
    }

    /**
     * A place in the sequence.
     */
    public interface Mark {
        int offset();
    }

    /**
     * The two ends that a region is held by while it is changed, and the offset it starts at.
     */
    static final class Bounds {
        final Object start;
        final Object end;
        final int offset;

        Bounds(Object start, Object end, int offset) {
            this.start = start;
            this.end = end;
            this.offset = offset;
        }
    }
}
