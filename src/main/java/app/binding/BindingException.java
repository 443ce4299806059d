package app.binding;

/**
 * Thrown when a binding cannot be applied.
 */
@SuppressWarnings("serial")
public class BindingException extends Exception {
}
