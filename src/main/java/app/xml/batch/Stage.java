/*
 * Declares four String-returning steps, each given a BatchAdapter along with an Entry, Item,
 * Schema, or Batch plus Item.
 */
package app.xml.batch;

import app.Batch;
import core.data.Entry;
import core.data.Item;
import core.data.Schema;

public interface Stage {
	
	public String describe(Entry entry, BatchAdapter adapter);

	public String process(Item item, BatchAdapter adapter);
	
	public String finish(Schema schema, BatchAdapter adapter);

	public String merge(Batch batch, Item item, BatchAdapter adapter);

}
