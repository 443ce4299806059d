package app.xml.widget;

/**
 * Thrown by a bar listener that fails.
 */
@SuppressWarnings("serial")
public class WidgetException extends Exception {
}
