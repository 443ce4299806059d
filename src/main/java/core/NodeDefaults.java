package core;

/**
 * Default values of new nodes; shared is the one in use.
 */
public class NodeDefaults {
    public static final NodeDefaults shared = new NodeDefaults();

    /**
     * A public field: any caller can change the default for all.
     */
    public Object value;
}
