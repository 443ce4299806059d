package app.layout;

/**
 * What resolving a layout tree node gives.
 */
interface LayoutResult {
}
