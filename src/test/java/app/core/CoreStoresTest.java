/*
 * Tests four small stores. Deduper keeps one cached empty item array per group. LinkedNode prints
 * its text form, with depth taken from its parents. SerialWriter makes one entry per context key.
 * ValueHolder prints the value it holds.
 */
package app.core;

import static org.junit.jupiter.api.Assertions.*;

import model.base.Identifier;
import org.junit.jupiter.api.Test;

class CoreStoresTest {

    @Test
    void deduperKeepsOneEmptyItemArrayPerGroup() {
        Deduper deduper = new Deduper();
        Group group = new Group();
        // The same group gets the very same empty array back and a new group a different one;
        // unknown keys and items give null.
        Item[] items = deduper.dedupe(group);
        assertEquals(0, items.length);
        assertSame(items, deduper.dedupe(group));
        assertNotSame(items, deduper.dedupe(new Group()));
        assertNull(deduper.ownerOf(new Key()));
        assertNull(deduper.lookup(new Item()));
    }

    @Test
    void linkedNodePrintsItsIdAndDepthBelowItsParent() {
        LinkedNode root = new LinkedNode(null, null, new Identifier("r"));
        LinkedNode child = new LinkedNode(root, null, new Identifier("c"));
        // The text starts with two newlines, and the depth counts the parents above, so the child
        // reads 1 and a node without a parent reads 0.
        assertEquals("\n\nNode: c\nDepth: 1", child.toString());
        assertEquals("\n\nNode: null\nDepth: 0", new LinkedNode().toString());
    }

    @Test
    void serialWriterStoresAFreshEntryForEveryContextKey() {
        Context context = new Context();
        Key first = new Key();
        Key second = new Key();
        context.add(first);
        context.add(second);
        context.setKey(second);
        SerialWriter writer = new SerialWriter(context);

        // populate makes a separate entry for each key added to the context, and the entry for the
        // key given to setKey becomes the writer's element.
        writer.populate(new PartitionOrientation());

        StoreEntry entry = (StoreEntry) writer.read(first);
        assertNotSame(entry, writer.read(second));
        assertSame(writer.read(second), writer.getElement());
        writer.write(first, "v");
        assertEquals("v", writer.read(first));
        // clear drops all entries, and writing a null value throws.
        writer.clear();
        assertNull(writer.read(first));
        assertThrows(NullPointerException.class, () -> writer.write(first, null));
    }

    @Test
    void valueHolderPrintsItsValue() {
        ValueHolder holder = new ValueHolder();
        // toString on an unset holder throws, so a value must be set first.
        assertThrows(NullPointerException.class, holder::toString);
        holder.setValue(5);
        assertEquals("5", holder.toString());
    }
}
