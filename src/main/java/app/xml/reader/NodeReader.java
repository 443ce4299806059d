/*
 * Declares a reader contract with two read overloads: one returns an Object and may throw
 * ReadException, the other returns nothing and takes a DOM Node.
 */
package app.xml.reader;

import app.xml.Scope;
import app.xml.core.ReadException;
import app.xml.core.Options;
import org.w3c.dom.Node;

public interface NodeReader {
	Object read(final String name, final Scope scope, final Class<?> clazz, final Options options) throws ReadException;
	void read(final String content, final Node attr);
}
