package app.binding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.NodeList;

/**
 * A planar graph given by its nodes, each with its edges, and by its faces.
 */
public class Graph {
    private final NodeList nodes;
    private final List<?> faces;

    public Graph(NodeList nodes, List<?> faces) {
        this.nodes = nodes;
        this.faces = faces;
    }

    public NodeList getNodes() {
        return nodes;
    }

    public ListCursor getFaces() {
        // Each call gives a new cursor at the first face. The list is not copied, so later changes
        // to it are seen.
        return new ListCursor(faces);
    }

    /**
     * Visits a graph's nodes, knowing the state each element is in.
     */
    public static class Visitor {
        /**
         * Each visitor starts with no states and no nodes.
         */
        protected States states = new States();
        protected Collection<Object> nodes = new ArrayList<>();
    }

    /**
     * The state of each element; an element without one is in state 0.
     */
    public static class States {
        private final Map<Object, Integer> states = new HashMap<>();

        public void setState(Object element, int state) {
            states.put(element, state);
        }

        public int stateOf(Object element) {
            // An element set to 0 reads the same as one never set.
            return states.getOrDefault(element, 0);
        }
    }
}
