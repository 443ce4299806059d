/*
 * Copies a cell's items into an array through its cursor, sorts them with ItemComparator, passes
 * each to ItemStore.store, then restores them pairing the first with the last and moving inward. A
 * Flags.halt value read once at the start cuts each of the three loops short after its first pass.
 */
package app.cell;

import java.util.Arrays;

import app.model.Cell;
import app.model.CellCursor;
import app.model.Item;

public class Node2 extends Node {
    private void sortItems(Cell cell) {
        boolean halt = Flags.halt;
        // collect the items of the cell
        Item[] items = new Item[cell.size()];
        int i = 0;
        CellCursor cursor = cell.cursor();
        while (true) {
            if (cursor.hasNext()) {
                items[i] = cursor.nextItem();
                cursor.advance();
                i++;
                if (halt) {
                    break;
                }
                continue;
            }
            // sort the items
            Arrays.sort(items, new ItemComparator());
            break;
        }

        // store the sorted items
        i = 0;
        while (true) {
            if (i < items.length) {
                ItemStore.store(items[i]);
                i++;
                if (halt) {
                    break;
                }
                continue;
            }
            // Resetting i makes the pairing loop start at index 0; the halt break skips this
            // reset.
            i = 0;
            break;
        }

        // restore the items pairwise, from both ends towards the middle
        while (i < items.length) {
            // With 5 items the pairs are (0,4) and (1,3), then i=2 gives j==i so the middle item
            // is restored once; with 4 items, after (0,3) and (1,2), i=2 gives j=1 and the j<i
            // check ends the loop.
            int j = items.length - 1 - i;
            if (j < i) {
                break;
            }
            ItemStore.restore(items[i]);
            if (j == i) {
                break;
            }
            ItemStore.restore(items[j]);
            i++;
            if (halt) {
                break;
            }
        }
    }
}
