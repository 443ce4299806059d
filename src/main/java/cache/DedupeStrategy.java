/*
 * Picks one of two dedupers; the rule is left to implementations.
 */
package cache;

public interface DedupeStrategy {
    Deduper select(Deduper a, Deduper b);
}
