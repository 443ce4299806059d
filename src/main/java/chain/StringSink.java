/*
 * An empty interface with no methods, used only as a type marker.
 */
package chain;

public interface StringSink {
}
