/*
 * The side a term lies on, known only by its kind.
 */
package app.sort.integration;

interface Side {
    int kind();
}
