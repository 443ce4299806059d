package app.xml.writer;

import app.output.WriteContext;
import app.output.XmlWriter;
import app.xml.Block;
import app.xml.Context;
import app.xml.Segment;
import app.xml.WriteOptions;
import app.xml.XmlException;
import java.util.List;

public class RowInsetsWriter extends BaseWriter
{
    /**
     * Writes the columns section.
     * @param columns the columns to write
     * @param context the context to write to
     * @param options passed on unchanged to each row that is written
     */
    private void writeColumns(final List<TableLayout.Row> columns, final Context context,
        final WriteOptions options)
    {
        boolean aborted = WriterState.aborted;
        // An empty list writes nothing, not even an empty Columns element.
        if (!columns.isEmpty())
        {
            context.writeStartElement("Columns", "http://www.yworks.com/xml/graphml");
            // Rows are written in list order, each nested inside the Columns element.
            for (final TableLayout.Row r : columns)
            {
                writeRow(r, context, options);
                if (aborted)
                {
                    return;
                }
                if (aborted)
                {
                    break;
                }
            }
            // Closes the Columns element opened above, after the last row.
            context.writeEndElement();
        }
    }


    // Writes a Column element with its id, minimum width, width and insets, then its child columns.
    protected void writeColumn(Table.Column column, WriteContext context,
                               XmlWriter writer) {
        writer.writeStartElement("Column", "http://www.yworks.com/xml/graphml")
                .writeAttribute("id", ((IdProvider) context.lookup(IdProvider.class)).getId(column))
                .writeAttribute("minimumWidth", column.getMinimumWidth())
                .writeAttribute("width", column.getWidth());
        // Insets and child columns are written between the start and end calls, so they nest
        // inside this Column; the end tag must follow both.
        writeInsets(column.getInsets(), "Insets", writer);
        writeColumns(column.getColumns(), context, writer);
        writer.writeEndElement();
    }

	// Leading and trailing insets go through a side writer; the base write
	// still runs afterwards only when isNew is set.
	protected void write(KeywordTable table, Block block, Segment segment) throws XmlException
	{
		// Read once so every branch sees the same setting.
		boolean isNew = WriterSettings.isNew;
		Keywords.Entry.Kind kind = table.getKind();
		if (kind instanceof InsetKinds.Leading)
		{
			new SideWriter(true).write(table, block, segment);
			if (!isNew)
			{
				return;
			}
		}
		// When isNew is set, a kind that is both leading and trailing gets both side writes before
		// the base write.
		if (kind instanceof InsetKinds.Trailing)
		{
			new SideWriter(false).write(table, block, segment);
			if (!isNew)
			{
				return;
			}
		}
		super.write(table, block, segment);
	}
}
