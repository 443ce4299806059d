package app.parser;

/**
 * An XML layout exception
 */
public class XmlParseException extends ParserException {

	/**
	 * Constructor
	 */
	public XmlParseException() {
		super();
	}

	/**
	 * Constructor
	 * @param m message
	 */
	public XmlParseException(String m) {
		super(m);
	}

	/**
	 * Constructor
	 * @param m message
	 * @param e a wrapped exception
	 */
	public XmlParseException(String m, Exception e) {
		super(m, e);
	}

}
