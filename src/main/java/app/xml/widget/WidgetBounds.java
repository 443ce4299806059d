package app.xml.widget;

/**
 * The bounds of a widget.
 */
public interface WidgetBounds {
}
