package app.parser;

import java.util.EventListener;

import app.xml.widget.BarLayout;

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
