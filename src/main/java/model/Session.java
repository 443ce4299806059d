package model;

/**
 * A session of work on a model.
 */
public class Session {
    /**
     * An entry of the session.
     */
    public interface Entry {
    }
}
