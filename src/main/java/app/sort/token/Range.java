/*
 * A range of tokens, declaring no members of its own.
 */
package app.sort.token;

public interface Range {
}
