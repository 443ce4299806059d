package core.model;

import app.layout.Item;
import app.layout.ItemCursor;

/**
 * What a dedupe step builds: a model of items, each drawn as a figure.
 */
public interface Deduper {
    int getTextIndex();

    int getCount();

    ItemCursor cursor();

    Figure figureFor(Item item);
}
