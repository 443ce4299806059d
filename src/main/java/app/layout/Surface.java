package app.layout;

/**
 * The surface that forces act on.
 */
public interface Surface {
}
