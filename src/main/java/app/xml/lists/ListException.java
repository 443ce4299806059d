package app.xml.lists;

import app.xml.XmlException;

/**
 * Thrown by a listener to stop a dispatch.
 */
@SuppressWarnings("serial")
public class ListException extends XmlException {
}
