/*
 * Defines a contract with one operation to sort a request and one to reorder.
 */
package app.sort.model;

import input.data.ReorderRequest;
import input.data.SortRequest;

public interface Sorter {
    SortResult sort(SortRequest items);

    ReorderResult reorder(ReorderRequest items);
}
