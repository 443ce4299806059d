package app.config;

/**
 * Settings that can be switched on and off.
 */
public interface Configurable {
    void setEnabled(boolean enabled);

    /**
     * Expected to give back the value last passed to setEnabled.
     */
    boolean isEnabled();
}
