/*
 * Output format that supplies its base class with YGF writers, set up with mode 0 and option false
 * like the GML format.
 */
package app.export.graphml;

import app.io.Writers;
import app.io.Writers.YgfWriter;

public class YgfOutputFormat extends AbstractOutputFormat {
    
    
    public YgfOutputFormat() {
        super("YGFOutput", "[RW]", "YGF IO");
        setMode((byte) 0);
        setOption(false);
    }
    
    protected Writers.SerialWriter createWriter() {
        return new YgfWriter();
    }
}
