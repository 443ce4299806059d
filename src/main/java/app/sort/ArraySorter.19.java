package app.sort;

import core.util.Location;
import core.util.PropertyAccess;
import core.util.Resolver;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

class ArraySorter
{
    private Node2[][] buckets;

    final class ActionStepC implements Comparator
    {
        // Walks the node chain from the resolved target, filling the path from its last slot backwards.
        private final int[] sortIndices( Resolver resolver )
        {
            // Flags.halted is read once, so a change during the walk is not seen.
            boolean halted = Flags.halted;
            Location target = resolver.resolve( origin );
            // Path length is the absolute depth difference between origin and target, e.g. depths
            // 5 and 2 give three slots.
            int[] path = new int[Math.abs( ArraySorter.this.graph.nodeAt( origin ).getDepth()
                - ArraySorter.this.graph.nodeAt( target ).getDepth() )];
            Node2 node = (Node2) table.get( resolver.resolve( origin ) );
            int i = path.length - 1;
            int[] result;

            // The last node in the chain, whose next is null, adds no value to the path.
            while ( node.next != null )
            {
                result = path;

                if ( halted )
                {
                    return result;
                }

                result[i] = node.value;
                node = node.next;
                i--;

                if ( halted )
                {
                    break;
                }
            }

            result = path;
            return result;
        }

        private final Map cache = new HashMap(), table;
        private final int size;

        ActionStepC( Map array )
        {
            table = array;
            // Size is taken once, so later changes to the map do not update it.
            size = table.size();
        }

        @Override
        final public int compare( Object first, Object second )
        {
            String a = (String) first, b = (String) second;
            int i = 0, j = a.length(), k = b.length(), rt, min;

            // Only the shared prefix is compared, char by char; the first difference decides the
            // order.
            for( min = j > k ? k : j; i < min; ++i )
            {
                rt = a.charAt( i ) - b.charAt( i );

                if ( rt != 0 )
                {
                    return rt;
                }
            }

            // On an equal prefix the shorter string sorts first, e.g. "ab" against "abc" gives -1.
            return j - k;
        }
    }

    static final class Node3 implements ValueAccessor, PropertyAccess
    {
        public Object get( Object o )
        {
            return ( (Node2) o ).data;
        }

        /**
         * Only the Object get and set reach data; primitive getters return defaults and primitive
         * setters do nothing.
         */
        public boolean getBool(
            Object o )
        {
            return false;
        }

        public double getDouble(
            Object o )
        {
            return 0.0;
        }

        public int getInt( Object o )
        {
            return 0;
        }

        public void set( Object o, Object o0 )
        {
            ( (Node2) o ).data = o0;
        }

        public void set( Object o,
            boolean z )
        {

        }

        public void set( Object o,
            double d )
        {

        }

        public void set( Object o, int i )
        {

        }
    }

    static final class Slot
    {
        static final int FIRST = 1, SECOND = 2;
        int index;
    }
}
