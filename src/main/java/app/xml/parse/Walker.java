package app.xml.parse;

import java.util.Collection;

/**
 * @package     app.xml.parse
 * @file        Walker.java
 */
public interface Walker {

    /**
     * @return Node
     */
    Node getObject( );


    /**
     * @return Collection
     */
    Collection getChildren( );


    /**
     * @return Collection
     */
    Collection getItems( );


    /**
     * @param item
     * @return boolean
     */
    boolean hasItem( Item item ) throws ParseException;


    /**
     * @param object
     * @return void
     */
    void setObject( Item object ) throws ParseException;


    /**
     * @param item
     * @return void
     */
    void addItem( Item item ) throws ParseException;

}
