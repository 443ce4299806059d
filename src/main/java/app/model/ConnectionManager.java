package app.model;

/**
 * The realizer of a connection.
 */
public class ConnectionManager extends Realizer {
    public ConnectionManager(String labelText) {
        super(labelText);
    }
}
