package app.bradelor;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a face reference to its face.
 */
public class FaceFinder {
    private final Map<FaceRef, Face> faces = new HashMap<>();

    public void register(FaceRef ref, Face face) {
        // Registering a reference again replaces its face; find gives null for unregistered ones.
        faces.put(ref, face);
    }

    public Face find(FaceRef ref) {
        return faces.get(ref);
    }
}
