package app.sort;

import common.access.Accessor;
import common.access.Record;
import common.access.Setter;
import common.access.Store;
import common.access.Table;

public class Sorter implements Accessor {
	private Accessor reader;
	private Setter writer;
	private Node2 node = new Node2();

	// The single-argument constructors read from and write to the same object.
	public Sorter(Store store) {
		// Passing the store twice fills both the writer and the reader slots.
		this(store, store);
	}

	public Sorter(Table table) {
		this(table, table);
	}

	public Sorter(Record record) {
		this(record, record);
	}

	public Sorter(Setter writer, Accessor reader) {
		this.reader = reader;
		this.writer = writer;
	}

	public Object get(Object key) {
		// The same Node2 instance is returned for every key, so a later get() call retargets any
		// cursor obtained earlier.
		node.key = key;
		return node;
	}

	public boolean getBool(Object key) {
		return false;
	}

	public double getDouble(Object key) {
		return 0;
	}

	public int getInt(Object key) {
		return 0;
	}

	final class Node2 implements Cursor {
		Object key;

		public int getInt() {
			// Both the key and the reader must be set, which isReady() reports without throwing.
			if (key == null || reader == null) throw new IllegalStateException();
			return reader.getInt(key);
		}

		public boolean isReady() {
			return key != null && reader != null;
		}

		public void setInt(int value) {	
			if (key == null || writer == null) throw new IllegalStateException();
			writer.set(key, value);
		}
	}
}
