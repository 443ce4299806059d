/*
 * Package-private callback type that lays out one tree node within given bounds.
 */
package app.layout;

interface LayoutPass {
   void layout(LayoutTree.Node node, Container container, Bounds bounds);
}
