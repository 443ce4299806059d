package app.routing;

/**
 * Something that routes and can be switched off and reset.
 */
public interface Routable {
	boolean isEnabled();

	/**
	 * Clears the routing state so routing can start over.
	 */
	void reset();
}
