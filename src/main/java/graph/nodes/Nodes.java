/*
 * Factory methods build Source objects that answer typed reads (get, getBool, getInt, getDouble)
 * for an index object. Block reads its arrays at a Row's index(), and Slot reads them at a
 * Position's offset(). A constant returns one value for every index. leftKey and rightKey redirect
 * a Row read to the row's left or right key on another source, and negated inverts boolean reads,
 * so these wrappers can be stacked over each other.
 */
package graph.nodes;

import graph.core.Position;
import graph.core.Row;
import graph.core.Source;

public class Nodes {
    /**
     * Only the given array is set and the rest stay null, so calling a getter for another type
     * throws NullPointerException.
     */
    public static Source block(double[] data) { return new Block(data, null, null, null); }
    public static Source block(int[] data) { return new Block(null, data, null, null); }
    public static Source block(boolean[] data) { return new Block(null, null, data, null); }
    public static Source block(Object[] data) { return new Block(null, null, null, data); }
    /**
     * The arrays are stored as passed, not copied, so later writes by the caller show through
     * reads.
     */
    public static Source block(double[] ds, int[] is, boolean[] bs, Object[] os) { return new Block(ds, is, bs, os); }

    /**
     * Same layout as block, but reads are addressed by a Position's offset instead of a Row's
     * index.
     */
    public static Source slot(double[] data) { return new Slot(data, null, null, null); }
    public static Source slot(int[] data) { return new Slot(null, data, null, null); }
    public static Source slot(boolean[] data) { return new Slot(null, null, data, null); }
    public static Source slot(Object[] data) { return new Slot(null, null, null, data); }
    public static Source slot(double[] ds, int[] is, boolean[] bs, Object[] os) { return new Slot(ds, is, bs, os); }

    /**
     * Numeric reads cast the value to Number, so a non-numeric constant throws ClassCastException
     * on getInt or getDouble.
     */
    public static Source constant(Object data) { return new Node2(data); }

    public static Source leftKey(Source source) { return new Node3(source, true); }
    public static Source rightKey(Source source) { return new Node3(source, false); }

    /**
     * Only boolean reads are inverted here.
     */
    public static Source negated(Source source) { return new ActionStepC(source); }

    // Reads the source at the row's left key when flag is set, otherwise at its right key.
    static class Node3 implements Source {
        Source source;
        boolean flag;

        Node3(Source source, boolean flag) {
            this.source = source;
            this.flag = flag;
        }

        @Override
        public Object get(Object index) {
            // The index must be a Row; its left() or right() value becomes the index handed to the
            // wrapped source.
            return source.get(flag ? ((Row) index).left() : ((Row) index).right());
        }

        @Override
        public boolean getBool(Object index) {
            return source.getBool(flag ? ((Row) index).left() : ((Row) index).right());
        }

        @Override
        public int getInt(Object index) {
            return source.getInt(flag ? ((Row) index).left() : ((Row) index).right());
        }

        @Override
        public double getDouble(Object index) {
            return source.getDouble(flag ? ((Row) index).left() : ((Row) index).right());
        }
    }

    static class ActionStepC extends Wrapper {
        Source inner;

        ActionStepC(Source inner) {
            this.inner = inner;
        }

        @Override
        public boolean getBool(Object index) {
            // For example, an inner read of true is returned as false.
            return !inner.getBool(index);
        }
    }

    static class Slot implements Source {
        double[] doubles;
        int[] ints;
        boolean[] bools;
        Object[] objects;

        Slot(double[] doubleData, int[] intData, boolean[] boolData, Object[] objectData) {
            doubles = doubleData;
            ints = intData;
            bools = boolData;
            objects = objectData;
        }

        @Override
        public double getDouble(Object index) { return doubles[((Position) index).offset()]; }

        @Override
        public int getInt(Object index) { return ints[((Position) index).offset()]; }

        @Override
        public boolean getBool(Object index) { return bools[((Position) index).offset()]; }

        @Override
        public Object get(Object index) { return objects[((Position) index).offset()]; }
    }

    static class Node2 extends Wrapper {
        private Object value;

        Node2(Object value) {
            this.value = value;
        }

        @Override
        public Object get(Object index) { return value; }

        @Override
        public double getDouble(Object index) { return ((Number) value).doubleValue(); }

        @Override
        public int getInt(Object index) { return ((Number) value).intValue(); }

        /**
         * The cast unboxes a Boolean, so a null constant throws NullPointerException here.
         */
        @Override
        public boolean getBool(Object index) { return (boolean) value; }
    }

    static class Block implements Source {
        double[] doubles;
        int[] ints;
        boolean[] bools;
        Object[] objects;

        Block(double[] doubleData, int[] intData, boolean[] boolData, Object[] objectData) {
            doubles = doubleData;
            ints = intData;
            bools = boolData;
            objects = objectData;
        }

        /**
         * A Row whose index() is 2 reads doubles[2]; the other getters index their arrays the same
         * way.
         */
        public double getDouble(Object index) { return doubles[((Row) index).index()]; }

        public int getInt(Object index) { return ints[((Row) index).index()]; }

        public boolean getBool(Object index) { return bools[((Row) index).index()]; }

        public Object get(Object index) { return objects[((Row) index).index()]; }
    }
}
