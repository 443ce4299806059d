package nodes.dedupe;

import java.util.ArrayList;

/**
 * Dedupers in the order they were reached.
 */
class DeduperList extends ArrayList<Deduper> {
}
