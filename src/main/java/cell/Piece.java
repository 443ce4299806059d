package cell;

import model.path.Path;

/**
 * A path drawn as a piece of a ring: the room it leaves before and after itself, its radius, its
 * origin and its outline.
 */
class Piece extends Path {
    double lead;
    double trail;
    double radius;
    double x;
    double y;
    /**
     * Each piece starts with its own empty outline, filled point by point.
     */
    LinkedNodeList outline = new LinkedNodeList();

    // The turn the pieces after this one are set back by.
    double getStep() {
        return lead + trail;
    }
}
