package app.xml.parse;

/**
 * @package     app.xml.parse
 * @file        Lookup.java
 */
public interface Lookup {

    /**
     * @param name
     */
    String getName( String name );


    /**
     * @param name
     */
    String getValue(String name);


    /**
     * @param name
     * @param value
     */
    void setName(String name, String value);


    /**
     * @param name
     * @param value
     */
    void setValue(String name, String value);


    /**
     * Declared separately from clear, so implementations may give the two different effects.
     */
    void reset( );

    void clear( );

}
