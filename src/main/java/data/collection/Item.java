/*
 * A text item whose toString gives back its text.
 */
package data.collection;

public class Item {
    private final String text;

    public Item(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
