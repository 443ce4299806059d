package xmlio;

import java.io.PrintWriter;

/**
 * Writes the GML tree as XGML: a section element per section and an attribute element per value.
 * Characters outside ASCII go out as character references, so the text reads the same in any
 * encoding of the writer.
 */
public class PrintXmlWriter extends XmlWriter {
    private final PrintWriter out;

    public PrintXmlWriter(PrintWriter out) {
        this.out = out;
    }

    public void startDocument(String name) {
        out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        // The document section is written without indent; sections inside it start one tab in.
        out.println("<section name=\"" + escape(name) + "\">");
    }

    public void endDocument() {
        out.println("</section>");
    }

    protected void open(String name) {
        indent();
        out.println("<section name=\"" + escape(name) + "\">");
    }

    protected void close() {
        indent();
        out.println("</section>");
    }

    protected void value(String key, String type, String text) {
        indent();
        // type is not escaped; it is one of the fixed names XmlWriter passes.
        out.println("<attribute key=\"" + escape(key) + "\" type=\"" + type + "\">" + escape(text)
                + "</attribute>");
    }

    private void indent() {
        // Depth plus one tabs, as the document section takes the first level: a section opened at
        // depth 0 gets one tab, its values two.
        for (int i = 0; i <= getDepth(); i++) {
            out.print('\t');
        }
    }

    static String escape(String text) {
        StringBuilder b = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
            case '<': b.append("&lt;"); break;
            case '>': b.append("&gt;"); break;
            case '&': b.append("&amp;"); break;
            case '"': b.append("&quot;"); break;
            default:
                // Every char above 126 becomes a decimal reference, e.g. 'é' (233) becomes &#233;.
                if (c > 126) {
                    b.append("&#").append((int) c).append(';');
                } else {
                    b.append(c);
                }
            }
        }
        return b.toString();
    }
}
