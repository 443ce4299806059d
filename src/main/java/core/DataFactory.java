/*
 * A factory whose createData returns a data object chosen by the implementation.
 */
package core;

public interface DataFactory {
    Object createData();
}
