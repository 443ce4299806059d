/*
 * Declares a chainable API over XML fragments: fifteen of its methods return a FragmentSource, so
 * calls can be strung together, while text yields a FragmentValue. Several methods locate nodes
 * with an XPath string.
 */
package xml.fragments;

import org.w3c.dom.DocumentFragment;

public interface FragmentSource
{
    public FragmentSource make(String ns, String name);
    public FragmentSource find(String xpath);
    public FragmentSource get();
    public FragmentSource parse(String xpath, String attribute);
    public FragmentSource parent();
    public FragmentSource set(String xpath, String value);
    /**
     * Typed counterparts of set take double, long and boolean values instead of a string.
     */
    public FragmentSource setDouble(String xpath, double value);
    public FragmentSource setLong(String xpath, long value);
    public FragmentSource setBoolean(String xpath, boolean value);
    public FragmentSource append(String xpath, String value, String self);
    public FragmentSource insert(String xpath, String value, String self, String that);
    /**
     * This overload takes a W3C DOM DocumentFragment rather than XPath and string arguments.
     */
    public FragmentSource insert(DocumentFragment source);
    public FragmentSource include(FragmentPart part);
    public FragmentSource remove(String inx);
    public FragmentValue text();
    public void type();
    public FragmentSource create(String value);
    /**
     * This is the only member declaring FragmentException.
     */
    public void close() throws FragmentException;
}
