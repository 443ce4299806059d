package app.listeners;

/**
 * Thrown by a listener callback; whoever fires the events catches or passes it on.
 */
public class AppEventException extends Exception {
}
