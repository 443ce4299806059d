/*
 * Keeps sample points in insertion order and hands out cursors that walk them by position. Each
 * cursor has its own position and reads the list live, so points added during a walk are still
 * reached.
 */
package support;

import java.util.ArrayList;
import java.util.List;

import support.iter.Cursor;

/**
 * The sampling of a curve.
 */
public final class Sampling {
    private Sampling() {
    }

    /**
     * Sample points, in the order they were added.
     */
    public static class Points {
        private final List<Object> points = new ArrayList<>();

        public void add(Object point) {
            points.add(point);
        }

        public int size() {
            return points.size();
        }

        public Cursor cursor() {
            return new Cursor() {
                private int position;

                public boolean hasNext() {
                    return position < points.size();
                }

                public Object current() {
                    // Calling this after hasNext turns false throws IndexOutOfBoundsException from
                    // the list.
                    return points.get(position);
                }

                public void advance() {
                    position++;
                }
            };
        }
    }
}
