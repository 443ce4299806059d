package app.xml.parser;

import app.xml.XmlException;

/**
 * Thrown by a visitor that fails on a node.
 */
@SuppressWarnings("serial")
public class VisitorException extends XmlException {
}
