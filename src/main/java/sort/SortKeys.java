package sort;
import java.util.Map;

class SortKeys {
    static final class Node2 {
        Object value;
        core.model.Node parent;
        /**
         * Only field set at construction; every other field starts null or zero until assigned.
         */
        Integrator integrator = new Integrator();
        Placeholder holder;
        app.sort.FloatSorter sorter;
        int count;
        Deduper[] buffers;
        Deduper[] items;
        Map entries;
        Map defaults;
        core.util.Bucket[] buckets;
    }
}
