package app.sort;

/**
 * An entry of a sort spec, holding a chain of groups.
 */
interface SortEntry {
    Groups getGroups();

    interface Groups {
        /**
         * Groups are reached through their chain, starting from this node.
         */
        GroupNode firstNode();
    }
}
