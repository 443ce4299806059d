package app.xml.writer;

import app.xml.Block;
import app.xml.Segment;
import app.xml.XmlException;

public class RowInsetsWriter extends BaseWriter
{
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
