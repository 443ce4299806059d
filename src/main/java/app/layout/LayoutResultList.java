/*
 * A layout result that holds other results and can be cleared and added to.
 */
package app.layout;

interface LayoutResultList extends LayoutResult {
    void clear();

    void add(LayoutResult result);
}
