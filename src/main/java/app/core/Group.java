/*
 * An empty class; GroupItems uses its instances as hash keys, compared by identity.
 */
package app.core;

public class Group {
}
