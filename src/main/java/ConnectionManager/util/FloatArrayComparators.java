package ConnectionManager.util;

import ConnectionManager.model.Record;
import java.util.ArrayList;
import java.util.List;

public class FloatArrayComparators {

    private List items = new ArrayList();
    private boolean first = true;
    private static final Object lock = new Object();
    final Registry registry = new Registry();

    // Adds an item the registry does not hold yet; while first is set it is
    // registered, otherwise it is dispatched.
    public void add(Element item){ 
        if (registry.contains(item)) return;
        items.add(item);            
        if (first){
            registry.register(item);
            // While first is set, the item is also dispatched, but only once Flags.done is set.
            if (!Flags.done) return;
        }
        registry.dispatch(item);
    }

    // Adds the value of every node in the source.
    public void fill(ElementList source){
        boolean wasDone = Flags.done;
        Node node = source.first();
        while (node != null){
            add((Element) node.value());
            node = node.next();
            // Flags.done is read once before the loop, so if it was already set, only the first
            // node is added. If it was not set, every node is added even if the flag turns on
            // midway.
            if (wasDone) break;
        }
    }

    // Adds the value of every node in the source.
    public void drain(NodeGroup source){ 
        boolean wasDone = Flags.done;
        Node node = source.first();
        while (node != null){
            add((Record) node.value());
            node = node.next();
            // As in fill, only the first node is added if Flags.done was set at the start.
            if (wasDone) break;
        }
    }

}
