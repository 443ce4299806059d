package app.connection;

import java.util.ArrayList;

import shared.keys.KeyProvider;

public class ConnectionManager extends BaseManager {
    // Splits the items listed under key into two groups by the low three bits of their type
    // and stores both groups in map under the two keys that keys supplies.
    private void splitByType(LookupKey key, KeyProvider keys, GroupMap map, boolean primaryOnly) {
        // Read once, so a change during the loop is not seen; if it is set, the loop returns on
        // the first item and neither group is stored.
        boolean running = ConnectionState.running;
        ArrayList<Item> current = (ArrayList<Item>) map.get(key);
        // With no items under key, nothing is written to map, not even empty groups.
        if(current == null || current.isEmpty()) return;

        ArrayList<Item> group1 = new ArrayList<>();
        ArrayList<Item> group2 = new ArrayList<>();

        for (Item item : current) {
            int type = item.getType() & 7;
            if(running) return;

            // Type 1 goes to group1, every other type to group2.
            if(primaryOnly) {
                if(type == 1) {
                    group1.add(item);
                    if(!running) continue;
                }
                group2.add(item);
                if(!running) continue;
            }
            // Type 2 goes to group2, all others to group1.
            if(type == 2) {
                group2.add(item);
                if(!running) continue;
            }
            group1.add(item);
            if(running) break;
        }

        map.put(keys.firstKey(), group1);
        map.put(keys.secondKey(), group2);
    }

}
