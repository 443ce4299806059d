package chain;

import java.util.List;

/**
 * A batch of values, walked by a cursor.
 */
class BatchAdapter {
	private final List<ValueHolder> values;

	BatchAdapter(List<ValueHolder> values) {
		// Holds the given list as it is; every call makes a new cursor.
		this.values = values;
	}

	pipeline.Walker.Cursor cursor() {
		return new pipeline.Walker.Cursor(values);
	}
}
