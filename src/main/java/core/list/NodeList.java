/*
 * An ArrayList of entries, each holding a LinkedNodeList that can be read through getValue or
 * swapped through setValue.
 */
package core.list;

import java.util.ArrayList;

import core.LinkedNodeList;

/**
 * A list of entries, each holding a node list.
 */
public class NodeList extends ArrayList<NodeList.Entry> {
    public static class Entry {
        private LinkedNodeList value;

        public Entry(LinkedNodeList value) {
            this.value = value;
        }

        public LinkedNodeList getValue() {
            return value;
        }

        public void setValue(LinkedNodeList value) {
            this.value = value;
        }
    }
}
