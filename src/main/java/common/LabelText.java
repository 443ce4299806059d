/*
 * An empty interface with no methods, used only as a type marker.
 */
package common;

public interface LabelText {
}
