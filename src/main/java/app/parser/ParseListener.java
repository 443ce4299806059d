package app.parser;

import java.util.EventListener;

/**
 * An interface for receiving parsed layout
 */
public interface ParseListener extends EventListener {

	/**
	 * Interface to receive a callback
	 * @param layout the layout
	 * @throws ParserException if something bad happens
	 */
	public void onParsed(BarLayout layout) throws ParserException;

}
