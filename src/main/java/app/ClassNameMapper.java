package app;

import app.output.WriteContext;
import app.xml.ParseContext;

/**
 * Translates the class names written into documents: to the written name, and back to the name of
 * a class that can be loaded.
 */
public interface ClassNameMapper {
    String mapClassName(String className, WriteContext context);

    /**
     * Goes the other way from mapClassName, for names read back while parsing.
     */
    String resolveClassName(String className, ParseContext context);
}
