/*
 * Pairs an owner with an id that is fixed when it is built.
 */
package app.ConnectionManager;

public class Owner {
    private final Object id;

    public Owner(Object id) {
        this.id = id;
    }

    public Object getId() {
        return id;
    }
}
