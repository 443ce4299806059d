package app.xml.core;

/**
 * Settings for reading XML content into objects.
 */
public class Options {
}
