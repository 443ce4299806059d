/*
 * Declares a record contract that yields text, a label, a descriptor and a value.
 */
package app.model;

import app.xml.Descriptor;

public interface Record {
    String toText();
    String toLabel();
    Descriptor createDescriptor();
    Object value();
}
