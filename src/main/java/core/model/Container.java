package core.model;

import core.layout.Position;

/**
 * Holds a chain of items, each with its place in the container.
 */
public interface Container {
    Item firstItem();

    /**
     * Gives the member that holds the item and carries its position in the container.
     */
    Member entryAt(Item item);

    interface Member {
        Position position();
    }
}
