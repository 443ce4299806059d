package spatial;

import app.layout2.IdList;
import app.layout2.NodeId;

/**
 * A cell of a grid with the ids of the vertices that lie in it.
 */
public class Cell {
    private final IdList members = new IdList();

    public IdList getMembers() {
        return members;
    }

    public void add(NodeId id, double x, double y, double z) {
        // Only the id is kept; the coordinates are for subclasses that sum them.
        members.add(id);
    }
}
