/*
 * Gives the first cell of a layer's node list, linked onward through next.
 */
package app.sort.integration;

interface NodeCellList {
    NodeCell firstCell();
}
