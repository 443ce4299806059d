/*
 * Names a slot; toString gives the name back, and equality stays by identity.
 */
package core.slot;

public class Slot {
    private final String name;

    public Slot(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
