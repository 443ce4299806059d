/*
 * Hears a signal together with the box it concerns.
 */
package app.layout;

interface Listener {
    void onEvent(Signal signal, LayoutBox context);
}
