package layout.model;

/**
 * The record that a bend-routing node is made for.
 */
public class Record {
}
