/*
 * Declares size and visibility queries; four of them take another Sizing as input, and the rest
 * take no arguments.
 */
package app.layout;

public interface Sizing {
   double measureWidth(Sizing sizing);

   double measureHeight();

   Bounds boundsOf(Sizing sizing, Bounds bounds);

   double width(Sizing sizing);

   double height(Sizing sizing);

   double minimumWidth();

   double minimumHeight();

   double preferredWidth();

   boolean isVisible();
}
