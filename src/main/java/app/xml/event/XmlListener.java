/*
 * Declares a listener contract whose implementations take XmlEvent objects through sixteen
 * callback methods, each able to stop processing by throwing XmlException; extending EventListener
 * marks it as a standard Java event listener type.
 */
package app.xml.event;

import app.xml.XmlException;

import java.util.EventListener;

/**
 * Implementations must define all sixteen methods, since none has a default body.
 */
public interface XmlListener
		extends		EventListener
{
	/**
	 * Because XmlException is declared here, any code invoking a handler must catch or propagate
	 * it.
	 */
	public abstract void handleFor(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handlePrivate(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleDo(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleSuper(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleWhile(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleReturn(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleIf(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleClass(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleInt(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleNull(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleObject(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleString(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleVoid(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleNew(XmlEvent xmlEvent)
			throws			XmlException;

	public abstract void handleFloat(XmlEvent xmlEvent)
			throws			XmlException;

	/**
	 * Like every handler here it returns void, so an implementation keeps any outcome in its own
	 * state.
	 */
	public abstract void handlePublic(XmlEvent xmlEvent)
			throws			XmlException;
}
