package cell;

/**
 * The base of the integrators.
 */
public class Base {
}
