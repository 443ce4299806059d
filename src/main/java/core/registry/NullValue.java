package core.registry;

/**
 * The value that stands for no value.
 */
public final class NullValue {
    /**
     * The only instance, since the constructor is private; compare against it by identity.
     */
    public static final NullValue INSTANCE = new NullValue();

    private NullValue() {
    }
}
