/*
 * Keeps a map from keys to values in insertion order, as a Store.Item that can be copied,
 * re-ordered by its values, read and written. Slot and ActionStepG both implement the ActionStepC
 * marker; Slot wires a source to a target through its properties.
 */
package app.pool;

import app.store.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Pool extends Store.Item {
    private HashMap map;

    public Pool() {
        super();
        // A LinkedHashMap keeps insertion order, which is what lets sort and the copy constructor
        // hold an order.
        map = new LinkedHashMap();
    }

    // A copy holds the same entries, in the same order.
    public Pool(Pool pool) {
        this();
        map.putAll(pool.map);
    }

    // Puts the entries in the order that the comparator gives their values.
    public void sort(Comparator comparator) {
        List<Map.Entry> entries = new ArrayList<>(map.entrySet());
        // The comparator sees values, not entries, and List.sort is stable, so entries with equal
        // values keep their earlier relative order.
        entries.sort((a, b) -> comparator.compare(a.getValue(), b.getValue()));
        // A fresh map is needed because putting an existing key again would not move it.
        map = new LinkedHashMap();
        for (Map.Entry entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
    }

    public boolean defined(Object key) {
        // Only the key's type is checked, so a Key with no entry still gives true.
        if (key instanceof Key) {
            return true;
        } else {
            return false;
        }
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public void put(Key key, Object val) {
        // Putting an existing key replaces its value but keeps its place in the order.
        map.put(key, val);
    }

	public static class Slot
			implements
				Pool.ActionStepC {
		Model.Properties properties = new Model.Properties();

		public Slot() {
			properties.setWeight(0.0);
		}

		// The first target is not used here.
		public void configure(Source source, Target first, Target second) {
			// The second target is attached under DEFAULT before the source selects DEFAULT.
			source.attach(Constants.DEFAULT, second);
			properties.setMode((byte) 2);
			properties.setSource(source);
			source.select(Constants.DEFAULT);
		}

		public Model.Properties getProperties() {
			return properties;
		}

		public void setProperties(Model.Properties properties) {
			this.properties = properties;
		}
	}

	public static class ActionStepG
			implements
				Pool.ActionStepC {
		private static final boolean enabled = false;
		private static final boolean ready = true;
		private static final boolean closed = false;
		private static final byte level = 1;

		private Node handle;
		private Object owner;
		private boolean flag;
		private double limit;

		public ActionStepG() {
			Node.Settings settings = new Node.Settings();

			settings.setPriority(level);
			settings.setLevel(0.75);
			this.handle = new Node();
			this.handle.setHandle(settings);
			this.owner = Constants.DEFAULT;
			this.flag = closed;
			this.limit = -1;
		}
	}

	// what the slots and steps of a pool are
	interface ActionStepC {
	}
}
