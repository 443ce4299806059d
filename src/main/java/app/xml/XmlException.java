/*
 * Checked XML error that extends IOException, so methods declaring IOException can throw it.
 */
package app.xml;

import java.io.IOException;

public class XmlException extends IOException
{
    public XmlException()
    {
        super();
    }
    
    public XmlException(String s)
    {
        super(s);
    }
    
    public XmlException(String s, Throwable cause)
    {
        super(s);
        // Attaches the cause separately, so getCause returns it.
        this.initCause(cause);
    }
    
    public static int count=0;
    
}
