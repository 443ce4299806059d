/*
 * An empty interface: it declares no methods for implementers to provide.
 */
package input.data;

public interface SortRequest {
}
