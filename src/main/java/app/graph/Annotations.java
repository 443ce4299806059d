package app.graph;

import app.kinds.RelationKind;
import common.collections.Link;

/**
 * What a program says about its links.
 */
public interface Annotations {
    boolean isConstraint(Link link);

    RelationKind kindOf(Link link);

    Object labelOf(Link link);

    /**
     * It is a double, so priorities may be fractional or negative.
     */
    double priorityOf(Link link);
}
