package app.sort;

import java.util.Comparator;

final class FloatArrayComparators
    extends Object
{
    //  Constants --------------------------------------------------------------

    public static final byte MODE_ASCENDING = (byte)1;
    /**
     * MODE_ORDERED, MODE_ASCENDING and MODE_MIXED all hold 1, so a stored mode byte cannot tell
     * these three apart. Code that needs to distinguish them must carry that information some
     * other way.
     */
    public static final byte MODE_ORDERED = (byte)1;
    public static final byte MODE_BY_INDEX = (byte)3;
    /**
     * Zero is MODE_NONE, so a byte that was never set reads as no mode.
     */
    public static final byte MODE_NONE = (byte)0;
    public static final byte MODE_MIXED = MODE_ASCENDING;
    public static final byte MODE_INVALID = (byte)-2;
    
    //  Fields -----------------------------------------------------------------

    private final Comparator firstComparator;

    //  Inner Classes ----------------------------------------------------------

    static final class SelectionMap
        implements Comparator
    {
        private final Comparator firstComparator;
        private final Comparator secondComparator;
        private final Comparator thirdComparator;
        private final Comparator fourthComparator;
        private final Comparator fifthComparator;
        private final Comparator sixthComparator;
        private final int[] indices;

        /**
         * All six comparators are kept in argument order. Nothing is checked for null here.
         */
        SelectionMap(final int[] indices, final Comparator firstComparator,
                     final Comparator secondComparator,
                     final Comparator thirdComparator,
                     final Comparator fourthComparator,
                     final Comparator fifthComparator,
                     final Comparator sixthComparator)
        {
            super();
            // The caller's indices array is kept as given, not copied, so later writes to it are
            // seen here.
            this.indices = indices;
            this.firstComparator = firstComparator;
            this.secondComparator = secondComparator;
            this.thirdComparator = thirdComparator;
            this.fourthComparator = fourthComparator;
            this.sixthComparator = sixthComparator;
            this.fifthComparator = fifthComparator;
        }
    }
}
