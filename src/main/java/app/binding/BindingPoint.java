package app.binding;

import java.util.ArrayList;
import java.util.List;

/**
 * A point of a binding; applying it to another point binds the other to it.
 */
public class BindingPoint {
    private final String name;
    private final List<BindingPoint> bound = new ArrayList<>();

    public BindingPoint(String name) {
        this.name = name;
    }

    /**
     * Neither repeats nor the point itself are checked, so the same point can be bound twice.
     */
    public void apply(BindingPoint other) {
        bound.add(other);
    }

    /**
     * Returns the live list, so later apply calls show up in it.
     */
    public List<BindingPoint> getBound() {
        return bound;
    }

    public String toString() {
        return name;
    }
}
