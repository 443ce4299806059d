package app.xml.parse;

/**
 * @package     app.xml.parse
 * @file        Lookup.java
 */
public interface Lookup {

    /**
     * @param xname
     */
    String getName( String xname );


    /**
     * @param xname
     */
    String getValue(String xname);


    /**
     * @param xname
     * @param xvalue
     */
    void setName(String xname, String xvalue);


    /**
     * @param xname
     * @param xvalue
     */
    void setValue(String xname, String xvalue);


    /**
     * Declared separately from clear, so implementations may give the two different effects.
     */
    void reset( );

    void clear( );

}
