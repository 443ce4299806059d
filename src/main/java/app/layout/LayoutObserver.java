/*
 * Resolves a raw layout tree node for its owner box, given a result list.
 */
package app.layout;

interface LayoutObserver {
    LayoutResult resolve(LayoutTree rawNode, LayoutBox owner, LayoutResultList results);
}
