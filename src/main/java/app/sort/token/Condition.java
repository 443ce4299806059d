/*
 * A condition on tokens, declaring no members of its own.
 */
package app.sort.token;

public interface Condition {
}
