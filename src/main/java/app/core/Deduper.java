package app.core;

import java.util.HashMap;
import java.util.Map;

public class Deduper extends Base {
    private Map owners = new HashMap<>();
    private Map groups = new HashMap<>();

    /**
     * Repeated calls for one group return the same stored array instance, so a caller changing it
     * changes what later callers see.
     */
    public Item[] dedupe(Group group) {
        Item[] result = (Item[]) groupItems.get(group);
        if (result == null) {
            // an unknown group gets an empty array, which is kept for later calls
            result = new Item[0];
            groupItems.store(group, result);
        }
        return result;
    }

    public Deduper ownerOf(Key key) {
        // Gives null for a key never put in owners.
        return (Deduper) owners.get(key);
    }

    public Group lookup(Item item) {
        return (Group) groups.get(item);
    }
}
