package layout.bend;

/**
 * The settings of a bend-routing node.
 */
public class Settings {
}
