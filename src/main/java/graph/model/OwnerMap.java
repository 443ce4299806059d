package graph.model;

import java.util.HashMap;

// The owner of each vertex.
public class OwnerMap extends HashMap<Object, Object> {
}
