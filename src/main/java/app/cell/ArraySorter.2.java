package app.cell;

import app.graph.Cell;
import app.graph.Link;

public class ArraySorter extends BaseSorter {
    public static final Object DISTANCE_KEY = "app.cell.ArraySorter.DISTANCE_KEY";
    private double weightA = 0.5;
    private double weightB = 0.3;
    private double threshold = 40.0;

    /**
     * Lays out the children of father along the placement axis and returns father's outline; a
     * childless cell gets an empty outline finished right away.
     */
    protected Outline layoutCell(Cell father, byte aStarCode) {
        boolean guard = BaseSorter.guard;
        Outline outline = createOutline(father);
        if (father.getCount() == 0) {
            finishOutline(father, aStarCode, outline);
            return outline;
        }
        // The distance provider must be registered under DISTANCE_KEY before layout runs; without
        // it the method fails rather than guessing gaps.
        DataLookup distances = graph.getProvider(DISTANCE_KEY);
        if (distances == null) {
            throw new IllegalStateException("distances not set!");
        }
        Gap gap = (Gap) distances.get(father);
        double leading = gap.getLeading();
        OrientedBox rootBox = new OrientedBox(getTransform().inverse(), graph.getLayout(father));
        // middle of the parent along the placement axis
        double center = rootBox.getStart() + rootBox.getExtent() * weightA;
        double childBase = center + leading;
        double trailing = center + gap.getTrailing();
        // The link anchor sits below the trailing edge by threshold * weightB, 40 * 0.3 = 12 with
        // the defaults.
        Position anchorPoint = new Position(0.0, trailing + threshold * weightB);
        LinkRouter.Anchor anchor = new LinkRouter.Anchor(anchorPoint);
        Outline merged = null;
        Link link = father.firstLink();
        Outline last;
        // shift each child outline into place and merge them one after another
        while (true) {
            if (link != null) {
                Cell child = link.getTarget();
                Outline childOutline = getOutline(child);
                OrientedBox childBox = new OrientedBox(getTransform().inverse(), graph.getLayout(child));
                // Moves the child so its own weighted middle lands on childBase, lining every
                // child up on one axis.
                childOutline.shift(childBase - (childBox.getStart() + childBox.getExtent() * weightA));
                last = merged;
                if (guard) {
                    break;
                }
                // Each child after the first is pushed clear of side 1 of the outlines merged so
                // far, keeping spacing between neighbours.
                if (last != null) {
                    childOutline.join(merged.getSide(1), spacing);
                }
                childOutline.update();
                childOutline.finish();
                // The first child's outline becomes the merge target itself, so later children
                // merge into it.
                if (merged == null) {
                    merged = childOutline;
                    if (guard) {
                        merged.merge(childOutline);
                    }
                } else {
                    merged.merge(childOutline);
                }
                link = link.getNext();
                if (!guard) {
                    continue;
                }
            }
            connectors.attach(outline, alignment, spacing);
            last = outline;
            break;
        }
        last.finish();
        Link routeLink = father.firstLink();
        ArraySorter sorter;
        // route the links to the children, or drop their bends
        while (true) {
            if (routeLink != null) {
                Cell target = routeLink.getTarget();
                sorter = this;
                if (guard) {
                    break;
                }
                // Routing runs when it is enabled or forced, but the shared anchor and end points
                // are set only when enabled.
                if (sorter.isRoutingEnabled() || isRoutingForced()) {
                    LinkRouter.Route route = createRoute(routeLink, getOutline(target));
                    if (isRoutingEnabled()) {
                        route.setAnchor(anchor);
                        route.setEnd(1);
                        route.setStart(0);
                    }
                    route.apply();
                    if (guard) {
                        graph.getLinkLayout((Object) routeLink)
                                .clearPoints();
                    }
                } else {
                    // With no routing, leftover bends are removed so the link draws straight.
                    graph.getLinkLayout((Object) routeLink)
                            .clearPoints();
                }
                routeLink = routeLink.getNext();
                if (!guard) {
                    continue;
                }
            }
            outline.align(alignment);
            sorter = this;
            break;
        }
        sorter.finishOutline(father, aStarCode, outline);
        return outline;
    }
}
