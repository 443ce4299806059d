/*
 * A force that acts on an element's bounds over a surface, through a target transform.
 */
package app.layout;

interface Force {
    void apply(Element.Bounds bounds, Surface surface, Transform target);
}
