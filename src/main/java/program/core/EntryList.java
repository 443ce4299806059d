package program.core;

class EntryList {

    private int[] keys;
    private int[] ends;
    private int[] starts;

    /**
     * Compares the two vertex positions against the edge's segment.
     */
    private boolean isOutsideMedian(Edge edge, Vertex vertex, Vertex otherVertex) {
      return isOutsideMedian(edge.getFirst().getIndex(),
              edge.getSecond().getIndex(),
              vertex.getIndex(),
              otherVertex.getIndex());
    }

    // True when exactly one of the values at third and fourth lies within
    // the [start, end] range of the segment picked from first and second.
    private boolean isOutsideMedian(int first, int second, int third, int fourth) {
      int segmentStart, segmentEnd;

      // The segment is taken from the index whose end is smaller, unless Options.preferFirst is
      // set, in which case first is always used. Equal ends also fall to first.
      if (ends[first] > ends[second]) {
        segmentEnd = ends[second];
        segmentStart = starts[second];
        if (Options.preferFirst) {
          segmentEnd = ends[first];
          segmentStart = starts[first];
        }
      }
      else {
      segmentEnd = ends[first];
      segmentStart = starts[first];
      }

      // Only the end values of third and fourth are tested against the range, never their starts.
      // The bounds are inclusive, so an end equal to segmentStart or segmentEnd counts as inside.
      int thirdEnd = ends[third];
      int fourthEnd = ends[fourth];

      // Both inside or both outside the segment
      if (( ( segmentStart <= thirdEnd
              && segmentStart <= fourthEnd
              && segmentEnd >= thirdEnd
              && segmentEnd >= fourthEnd ) || 
             ( ( segmentStart > thirdEnd || segmentEnd < thirdEnd )
              && ( segmentStart > fourthEnd 
                  || segmentEnd < fourthEnd ) ) )) return false;

      return true;
    }

}
