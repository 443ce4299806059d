/*
 * Checks Tile. It copies a Record's entries and parts into a new node, marks the tile figures it
 * makes for a BatchAdapter only while the tile is not visible, and places a tile on a Record by
 * attaching a figure to it.
 */
package layout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.model.Entry;
import app.model.Figure;
import app.model.Part;
import app.view.BatchAdapter;
import app.view.Placement;
import app.view.Record;

class TileTest {

    /**
     * Drains the iterator into a list so that whole sequences can be compared.
     */
    private static List<Object> list(Iterator iterator) {
        List<Object> values = new ArrayList<>();
        iterator.forEachRemaining(values::add);
        return values;
    }

    @Test
    void createsANodeWithTheEntriesAndPartsOfARecord() {
        Record record = new Record();
        Entry entry = new Entry() {
        };
        Part part = new Part();
        record.attach(entry);
        record.addChild(part);

        // createNode builds a new Record instead of returning its argument.
        Record node = (Record) new Tile().createNode(record);

        assertNotSame(record, node);
        assertEquals(List.of(entry), list(node.entryIterator()));
        List<Object> parts = list(node.partIterator());
        // The copied part comes first, followed by two more parts the new node has.
        assertEquals(3, parts.size());
        assertSame(part, parts.get(0));
    }

    @Test
    void createsAMarkedTileForABatchAndAnUnmarkedOneOtherwise() {
        Tile tile = new Tile();

        Figure marked = tile.createTile(new BatchAdapter());
        Figure unmarked = tile.createTile("x");
        tile.setVisible(true);
        // Once the tile is visible, even a batch gets an unmarked figure.
        Figure visible = tile.createTile(new BatchAdapter());

        assertTrue(((TileFigure) marked).isMarked());
        // A marked figure is a new object, not the tile's own body.
        assertNotSame(tile.getTileBody(), marked);
        assertFalse(((TileFigure) unmarked).isMarked());
        assertFalse(((TileFigure) visible).isMarked());
    }

    @Test
    void placesATileOnARecordOnly() {
        Tile tile = new Tile();
        Record record = new Record();

        Placement placement = tile.placeTile(record, "x");

        // The figure attached to the record is the one the returned placement holds.
        assertSame(record.getAttached(), placement.getFigure());
        assertFalse(((TileFigure) record.getAttached()).isMarked());
        // placeTile casts its target to Record, so any other type fails.
        assertThrows(ClassCastException.class, () -> tile.placeTile(new BatchAdapter(), "x"));
    }
}
