package app.layout2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A list of vertex ids.
 */
public class IdList extends ArrayList<NodeId> {

    public IdList() {
    }

    public IdList(Collection<? extends NodeId> ids) {
        super(ids);
    }

    /**
     * Returns a read-only view of the ids; copy it to change it.
     */
    public List<NodeId> getIds() {
        // The view follows later changes to this list, and writes through it throw.
        return Collections.unmodifiableList(this);
    }
}
