package pipeline;

import java.util.List;

import chain.ValueHolder;

public class Walker {
    /**
     * Walks a list of values: current gives the value it stands on, advance moves on.
     */
    public static class Cursor {
        private final List<? extends ValueHolder> values;
        private int index;

        /**
         * The list is read live, not copied.
         */
        public Cursor(List<? extends ValueHolder> values) {
            this.values = values;
        }

        public boolean hasNext() {
            return index < values.size();
        }

        public ValueHolder current() {
            // Does not advance; past the end this throws IndexOutOfBoundsException.
            return values.get(index);
        }

        public void advance() {
            index++;
        }
    }
}
