package app.layout;

public interface Step {
    /**
     * These are geometry.Shape.Bounds, not Element.Bounds.
     */
    geometry.Shape.Bounds boundsFor(Host host);
}
