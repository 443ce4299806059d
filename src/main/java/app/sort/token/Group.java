/*
 * A token group with a nested Item type; neither declares members.
 */
package app.sort.token;

public interface Group {
    interface Item {
    }
}
