package app.sort;

import core.graph.Reference;
import core.model.Element;

class ArraySorter {
    // queue entry holding a grid position with its cost and score
    static final class Node2 {

        static final byte MARK_16 = 16;
        static final byte MARK_8  =  8;
        static final byte MARK_7  =  7;
        static final byte MARK_4  =  4;
        static final byte MARK_3  =  3;
        static final byte MARK_2  =  2;
        static final byte MARK_1  =  1;
        static final byte MARK_9  =  1;
        static final byte MARK_10 =  2;
        static final byte MARK_0  =  0;

        int index;
        /**
         * Starts at 3, and reset() sets kind back to 3.
         */
        byte kind = 3;
        byte flag = 0;
        Element left;
        Reference right;
        int visits;
        int weight;
        int row;
        Object data;
        int col;
        int depth;
        int cost;
        int score;
        Node2 parent;

        /**
         * Returns the node to its starting state for reuse: cost goes to Integer.MAX_VALUE so any
         * real cost compares lower. Only some fields are cleared; index, visits, weight, row, col
         * and score keep their old values.
         */
        public void reset() {
            left = null;
            cost = Integer.MAX_VALUE;
            flag = 0;
            parent = null;
            kind = 3;
            depth = 0;
            right = null;
            data = null;
        }

        public String toString() {
            // Gives row and col as "[row:col]", e.g. "QueueItem [2:5] costs: 7 score: 3".
            return "QueueItem " + "[" + row + ":" + col + "] "
                + "costs: " + cost + " score: "+score;
        }
    } 
}
