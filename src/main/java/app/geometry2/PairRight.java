/*
 * A subtype of Part that adds no state or behaviour of its own.
 */
package app.geometry2;

public class PairRight extends Part {
}
