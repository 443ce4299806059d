package app.sort;

class ArraySorter {

    // Bumps the per-position counters of a row for the positions between the two bounds of the span.
    private void updateRangeCounts(int row, RangeTable.Span span) {
        boolean reverse = SortSettings.reversed;
        int begin = positions.getInt(span.firstOffset());
        int end = positions.getInt(span.secondOffset());
        int l, r;
        // Range excludes the lower bound: begin 2, end 5 covers 3..5. Reversed with begin below
        // end gives l above r, so nothing is counted.
        if( begin < end ) {
            l = begin + 1;
            r = end;
            if( reverse ) {
                l = end + 1;
                r = begin;
            }
        } else {
            l = end + 1;
            r = begin;
        }

        // Unreversed, a marked span bumps markedCount across l..r and returns without touching
        // count; reversed, only position l gets markedCount and then count.
        if( spanRegistry.find(span).isMarked() ) {
            int i = l;
            do {
                if( i > r ) {
                    return;
                }
                getItem(row, i).markedCount++;
                i++;
            } while( !reverse );
        }
        // Reversed, only position l is counted.
        for( int i=l; i<=r; ++i ) {
            getItem(row, i).count++;
            if( reverse ) {
                break;
            }
        }
    }
}
