/*
 * Declares an empty interface whose only member is an empty nested Node interface.
 */
package app.layout3;

public interface NodeModel {
  interface Node {
  }
}
