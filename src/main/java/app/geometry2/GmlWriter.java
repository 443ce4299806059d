/*
 * Calls must nest: beginSection opens a named section that takes the following attributes until
 * the matching endSection closes it.
 */
package app.geometry2;

import java.io.IOException;

/**
 * Writes GML: keyed values inside nested sections.
 */
public interface GmlWriter {
    void addAttribute(String key, int value) throws IOException;

    void addAttribute(String key, double value) throws IOException;

    /**
     * String values use their own method name, apart from the numeric overloads.
     */
    void addStringAttribute(String key, String value) throws IOException;

    void beginSection(String name) throws IOException;

    void endSection() throws IOException;
}
