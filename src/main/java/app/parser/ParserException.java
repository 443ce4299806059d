package app.parser;

/**
 * Thrown when a layout cannot be parsed.
 */
@SuppressWarnings("serial")
public class ParserException extends Exception {
	public ParserException() {
		super();
	}

	public ParserException(String m) {
		super(m);
	}

	/**
	 * Keeps the underlying exception as the cause for its stack trace.
	 */
	public ParserException(String m, Exception e) {
		super(m, e);
	}
}
