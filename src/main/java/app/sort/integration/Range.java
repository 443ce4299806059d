/*
 * A range used in integration; it declares no members.
 */
package app.sort.integration;

public interface Range {
}
