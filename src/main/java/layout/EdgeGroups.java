package layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graph.base.Edge;
import graph.base.ElementMap;

/**
 * The edge groups of a graph: a root group made with it, further groups, and for each edge its
 * group and its partner, the edge itself unless one is set.
 */
public class EdgeGroups extends MatrixModel.BaseMatrix {
    private final List<EdgeGroup> groups = new ArrayList<>();
    private final Map<Edge, EdgeGroup> groupOfEdge = new HashMap<>();
    private final Map<Edge, Edge> partners = new HashMap<>();
    private final EdgeGroup root;

    public EdgeGroups() {
        // The root is the first group and is kept by dispose.
        root = createGroup();
    }

    public EdgeGroup createGroup() {
        EdgeGroup group = new EdgeGroup();
        groups.add(group);
        return group;
    }

    public void add(EdgeGroup group, Edge edge) {
        group.add(edge);
        // An edge added to a second group stays in the first group's list, but groupOf returns the
        // later group.
        groupOfEdge.put(edge, group);
    }

    public void setPartner(Edge edge, Edge partner) {
        partners.put(edge, partner);
    }

    public ElementMap createGroupMap() {
        return new ElementMap();
    }

    public ListCursor groups() {
        // A snapshot: groups made later are not in it.
        return new ListCursor(groups.toArray());
    }

    public EdgeGroup rootGroup() {
        return root;
    }

    public Edge partnerOf(Edge edge) {
        return partners.getOrDefault(edge, edge);
    }

    public EdgeGroup groupOf(Edge edge) {
        return groupOfEdge.get(edge);
    }

    /**
     * Drops the groups but the root, and what the edges were given.
     */
    public void dispose() {
        super.dispose();
        // Keeps the root alone.
        groups.retainAll(List.of(root));
        groupOfEdge.clear();
        partners.clear();
    }
}
