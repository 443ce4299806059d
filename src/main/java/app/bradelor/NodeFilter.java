/*
 * Predicate that NodeSets.filter calls once per element to keep or drop it.
 */
package app.bradelor;

public interface NodeFilter {
    boolean getBool(Object node);
}
