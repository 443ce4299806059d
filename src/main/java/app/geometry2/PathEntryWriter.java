/*
 * An interface that declares no methods and adds nothing to the types that implement it.
 */
package app.geometry2;

public interface PathEntryWriter {
}
