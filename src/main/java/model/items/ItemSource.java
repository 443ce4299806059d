package model.items;

import java.awt.Rectangle;

import pool.Item;
import pool.ItemIterator;
import pool.ItemShape;

/**
 * A set of items within bounds, each with its shape.
 */
public interface ItemSource {
    Rectangle getBounds();

    int size();

    ItemIterator iterator();

    ItemShape shapeOf(Item item);
}
