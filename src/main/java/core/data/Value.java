package core.data;

/**
 * A value that a model holds.
 */
public class Value {
}
