package app.xml.writer;

import app.xml.Context;
import app.xml.WriteOptions;
import java.util.List;

public class RowInsetsWriter extends ElementWriter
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
}
