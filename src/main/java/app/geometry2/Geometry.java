package app.geometry2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import geometry2.Tree;

/**
 * Reads a section of a GML tree: it keeps the section's values and hands the sections inside it to
 * the children registered under their names. A child that closes is passed to add of its parent.
 */
public class Geometry implements Tree.Node {
    private final Map<String, Geometry> children = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();
    private Geometry parent;

    /**
     * A later child under the same name replaces the earlier one. The parent link is set so the
     * child's end reaches here.
     */
    public void addChild(String name, Geometry child) {
        children.put(name, child);
        child.parent = this;
    }

    /**
     * Starts a new section: the values of the one before are dropped.
     */
    public void init() {
        values.clear();
    }

    public String getString(String key) {
        return values.get(key);
    }

    /**
     * A missing key gives the default. Text that is not a number throws NumberFormatException.
     */
    public double getDouble(String key, double value) {
        String text = values.get(key);
        return text == null ? value : Double.parseDouble(text);
    }

    /**
     * Called with each child whose section has closed; subclasses collect what they need.
     */
    public void add(Geometry child) {
    }

    /**
     * Unknown names give null, so their sections are not read. A known child is cleared first
     * because one object reads every section of its name.
     */
    public Tree.Node begin(String name) {
        Geometry child = children.get(name);
        if (child != null) {
            child.init();
        }
        return child;
    }

    public void attribute(String key, String value) {
        values.put(key, value);
    }

    /**
     * A root has no parent, so closing it passes nothing on.
     */
    public void end() throws IOException {
        if (parent != null) {
            parent.add(this);
        }
    }
}
