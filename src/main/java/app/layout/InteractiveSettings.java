package app.layout;

/**
 * Settings that may leave their angle or sides unset, to be taken from the settings they are
 * based on.
 */
public class InteractiveSettings {
    private final InteractiveSettings base;
    private final InteractiveSettings angle;
    private final InteractiveSettings sides;

    public InteractiveSettings(InteractiveSettings base, InteractiveSettings angle, InteractiveSettings sides) {
        // base is fixed at construction and the object cannot be its own base, so the lookup chain
        // always ends.
        this.base = base;
        this.angle = angle;
        this.sides = sides;
    }

    public InteractiveSettings base() {
        return base;
    }

    /**
     * Gives only the value set here, possibly null; getAngle() also looks in base.
     */
    public InteractiveSettings angle() {
        return angle;
    }

    public InteractiveSettings sides() {
        return sides;
    }

    public InteractiveSettings getAngle() {
        // An unset angle is taken from base, up the chain; it is null only if nothing in the chain
        // sets it.
        return angle != null || base == null ? angle : base.getAngle();
    }

    public InteractiveSettings getSides() {
        return sides != null || base == null ? sides : base.getSides();
    }
}
