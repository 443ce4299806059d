package app.core;

import java.util.Hashtable;

public class SerialWriter implements Store {

	protected Context context;
	private Hashtable table;

	/**
	 * Constructs a new instance.
	 */
	public SerialWriter (Context context) {
		this.context = context;
		table = new Hashtable ();

	}

	/**
	 * Clear all pairs from the store.
	 */
	public void clear () {
		table.clear ();
	}

	public Context getContext () {
		return this.context;
	}

	/**
	 * Returns the value stored under the context's current key.
	 */
	public Element getElement () {
		// The context's key is cast to Key; a context with no stored value for it yields null.
		return (Element)read ((Key)this.context.getKey ());
	}

	/**
	 * Walks the context and stores a fresh value for every element visited.
	 */
	public void populate (PartitionOrientation orientation) {
		Traversal.traverse (new Node2 (orientation), this.context);
	}

	/**
	 * Stores the value under the given key.
	 * 
	 * @param key key
	 * @param value object
	 */
	public void write (Key key, Object value) {
		// Hashtable rejects null keys and values, so a null from newValue throws here.
		table.put (key, value);
	}

	/**
	 * Reads the key and return its associated value, or null if the key was not
	 * present.
	 * 
	 * @param key key
	 * @return object
	 */
	public Object read (Key key) {
		return table.get (key);

	}

	protected class Node2 implements Visitor {
		private PartitionOrientation orientation;

		public Node2 (PartitionOrientation orientation) {
			this.orientation = orientation;
		}

		public void visit (Element element) {
			// Each visited element is cast to Key and used directly as the table key, so only
			// elements that are also Keys can be visited here.
			Key key = (Key)element;
			Object value = orientation.newValue ();
			// The value is stored before being bound, so the table already holds it when setKey
			// and setStore run.
			SerialWriter.this.write (key, value);
			// values that know about the store get bound to their key and to this store
			if (value instanceof StoreEntry) {
				(((StoreEntry)value)).setKey (key);
				(((StoreEntry)value)).setStore (SerialWriter.this);
			}
		}

	}

}
