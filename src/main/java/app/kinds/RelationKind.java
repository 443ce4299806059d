package app.kinds;

/**
 * The kinds of relation that order two values, forwards or backwards, in the default or the
 * alternative reading.
 */
public enum RelationKind {
    DEFAULT_FORWARD,
    DEFAULT_BACKWARD,
    ALT_FORWARD,
    ALT_BACKWARD;

    public boolean matches(RelationKind kind) {
        // Identity only, so DEFAULT_FORWARD does not match ALT_FORWARD.
        return this == kind;
    }
}
