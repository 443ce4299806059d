package app.xml.parse;

/**
 * @package     app.xml.parse
 * @file        ParseException.java
 */
public class ParseException extends java.io.IOException {

    /**
     * Shared by every instance and writable from anywhere; nothing in this class sets it beyond
     * the initial zero.
     */
    public static int errorCode = 0;


    /**
     * ParseException constructor
     */
    public ParseException( ) {

      super( );
    }

    /**
     * ParseException constructor
     *
     * @param message
     */
    public ParseException( String message ) {

        super( message );
    }


    /**
     * ParseException constructor
     *
     * @param message
     * @param iocause
     */
    public ParseException( String message , Exception iocause ) {

        // The cause is attached with initCause because the chosen IOException constructor takes
        // only a message.
        super( message );
        super.initCause( iocause );
    }



}
