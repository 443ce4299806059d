/*
 * An immutable holder of one integer code, which an Entry carries.
 */
package app.sort.integration;

public class Descriptor {
    private final int code;

    public Descriptor(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
