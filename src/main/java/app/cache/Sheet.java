/*
 * Nests a row cursor counting from zero up to a fixed count; Table sizes it by its longest column.
 */
package app.cache;

/**
 * Rows of a table.
 */
public class Sheet {
    public static class Rows {
        public static class Cursor {
            private final int rows;
            private int index;

            public Cursor(int rows) {
                this.rows = rows;
            }

            public boolean hasRow() {
                // With zero rows this is false at once; with 3 rows indices 0, 1 and 2 are
                // visited.
                return index < rows;
            }

            public int index() {
                return index;
            }

            public void advance() {
                index++;
            }
        }
    }
}
