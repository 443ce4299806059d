/*
 * Declares keyword codes as interface constants in runs that each restart at zero, so equal values
 * recur across runs.
 */
package app.token;

public interface Keywords {
    public static final short THIS = 0;
    public static final short RETURN = 1;
    public static final short CLASS = 2;
    public static final short PRIVATE = 3;
    public static final short INTERFACE = 4;
    /**
     * Numbering restarts here, so VOID equals THIS; a code identifies a keyword only together with
     * its run.
     */
    public static final short VOID = 0;
    public static final short SUPER = 1;
    public static final short PUBLIC = 2;
    public static final short NEW = 3;
    public static final short INT = 4;
    public static final short WHILE = 0;
    public static final short FLOAT = 1;
    public static final short RETURN_2 = 2;
    public static final short NULL = 0;
    public static final short STRING = 1;
    /**
     * This last run is typed int, unlike the short runs above.
     */
    public static final int OBJECT = 0;
    public static final int DO = 1;
    public static final int IF = 2;
    public static final int FOR = 3;

}
