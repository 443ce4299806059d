/*
 * Declares a check for whether an implementer accepts a given batch adapter or segment.
 */
package app.binding;

import core.adapter.BatchAdapter;
import app.Segment;

public interface Selectable {
	public boolean accepts(BatchAdapter batchAdapter);
	public boolean accepts(Segment segment);
}
