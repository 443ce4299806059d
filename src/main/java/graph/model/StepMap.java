package graph.model;

import java.util.HashMap;

// The step of each vertex.
public class StepMap extends HashMap<Object, Object> {
}
