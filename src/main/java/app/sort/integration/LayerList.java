/*
 * An indexed list of layers, read by its size and position.
 */
package app.sort.integration;

interface LayerList {
    int size();

    Layer get(int index);
}
