package app.mesh;

import java.util.HashMap;
import java.util.Map;

/**
 * The angle each edge makes at its source node, in degrees; an edge without one counts 0.
 */
public class Angles {
    private final Map<Object, Integer> angles = new HashMap<>();

    public int angleOf(Object edge) {
        Integer angle = angles.get(edge);
        // A missing edge and an edge stored as 0 look the same.
        return angle == null ? 0 : angle;
    }
}
