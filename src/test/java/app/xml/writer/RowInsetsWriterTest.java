/*
 * Tests RowInsetsWriter in this package in two ways. First, it writes nested table columns with
 * ids, sizes and insets, and reads the result back through a subclass of the layout package's
 * RowInsetsWriter that exposes its parseColumns step. Second, it writes a Segment's insets for a
 * keyword table and checks which sides are emitted, depending on whether the kind implements
 * InsetKinds.Leading.
 */
package app.xml.writer;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Insets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.output.WriteContext;
import app.output.XmlWriter;
import app.xml.Block;
import app.xml.ParseContext;
import app.xml.Segment;
import app.xml.layout.Slot;

class RowInsetsWriterTest {

    // Reads a Columns element into a group, through the reader's own steps.
    static class Reader extends app.xml.layout.RowInsetsWriter {
        /**
         * Wraps parseColumns, which fills a fresh ColumnGroup from the Columns element and records
         * each column by id in the context.
         */
        app.xml.layout.Segment.ColumnGroup read(Node columns, ParseContext context) {
            app.xml.layout.Segment.ColumnGroup group = new app.xml.layout.Segment.ColumnGroup();
            parseColumns(group, columns, context);
            return group;
        }
    }

    /**
     * Builds a column with the given minimum width, width and insets, with no child columns until
     * the caller adds them.
     */
    static Table.Column column(double minimumWidth, double width, Insets insets) {
        Table.Column column = new Table.Column();
        column.setMinimumWidth(minimumWidth);
        column.setWidth(width);
        column.setInsets(insets);
        return column;
    }

    @Test
    void writesColumnsWithIdsSizesAndInsetsAndReadsThemBack() {
        Table.Column outer = column(10, 120, new Insets(1, 2, 3, 4));
        Table.Column inner = column(5, 60, new Insets(0, 0, 0, 0));
        // inner is nested in outer, so only outer is a top-level column and inner comes back as
        // its child.
        outer.getColumns().add(inner);
        XmlWriter writer = new XmlWriter();
        new RowInsetsWriter().writeColumns(List.of(outer), new WriteContext(), writer);

        Element columns = writer.getDocument().getDocumentElement();
        assertEquals("Columns", columns.getLocalName());
        Element written = (Element) columns.getFirstChild();
        // The first written column gets id0 and its width as a double string, so 120 becomes
        // 120.0, followed by an Insets child.
        assertEquals("id0", written.getAttribute("id"));
        assertEquals("120.0", written.getAttribute("width"));
        assertEquals("Insets", written.getFirstChild().getLocalName());

        ParseContext context = new ParseContext(null);
        List<Table.Column> read = new Reader().read(columns, context).getColumns();
        // Only the top-level column is listed, and its child's width of 60 is reached through
        // getColumns.
        assertEquals(1, read.size());
        Table.Column back = read.get(0);
        assertEquals(10, back.getMinimumWidth());
        assertEquals(120, back.getWidth());
        assertEquals(new Insets(1, 2, 3, 4), back.getInsets());
        assertEquals(60, back.getColumns().get(0).getWidth());
        // Parsing registers each column under its written id in a Slot kept by the context, so id0
        // resolves to the very object read back.
        assertSame(back, ((Slot) context.getSlot(Slot.class)).get("id0"));
    }

    @Test
    void aLeadingKindWritesOnlyTheLeadingSideOfTheInsets() throws Exception {
        // A kind marked with InsetKinds.Leading, declared locally for this test.
        class LeadingKind extends Keywords.Entry.Kind implements InsetKinds.Leading {
        }
        XmlWriter writer = new XmlWriter();
        new RowInsetsWriter().write(new KeywordTable(new LeadingKind()), new Block(writer),
                new Segment(new Insets(1, 2, 3, 4)));
        Element insets = writer.getDocument().getDocumentElement();
        // Insets(1, 2, 3, 4) means top, left, bottom, right, so the leading kind writes top 1 and
        // left 2 and no bottom.
        assertEquals("1", insets.getAttribute("top"));
        assertEquals("2", insets.getAttribute("left"));
        assertFalse(insets.hasAttribute("bottom"));

        writer = new XmlWriter();
        new RowInsetsWriter().write(new KeywordTable(new Keywords.Entry.Kind()), new Block(writer),
                new Segment(new Insets(1, 2, 3, 4)));
        // A plain kind writes the right side too, taking the fourth value, 4.
        assertEquals("4", writer.getDocument().getDocumentElement().getAttribute("right"));
    }
}
