package geometry2;

import app.geometry2.Geometry;

public class ObjectNode extends Geometry {
    public void put(String name, ObjectNode child) {
        // The same as addChild, under the section's name.
        addChild(name, child);
    }
}
