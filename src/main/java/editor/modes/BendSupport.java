package editor.modes;

import java.util.List;

/**
 * Tidies the bends of an edge.
 */
final class BendSupport {
    private BendSupport() {
    }

    /**
     * Drops each bend that lies on the bend before it.
     */
    static void adjustBends(EdgeRealizer realizer) {
        List<Bend> bends = realizer.bends();
        // Walks from the end so that removing index i never shifts a bend still to be checked.
        for (int i = bends.size() - 1; i > 0; i--) {
            Bend bend = bends.get(i);
            Bend before = bends.get(i - 1);
            // Uses exact equality, so bends a tiny distance apart are both kept.
            if (bend.getX() == before.getX() && bend.getY() == before.getY()) {
                bends.remove(i);
            }
        }
    }

    /**
     * Doubles each bend, so that the path can be split at it.
     */
    static void insertDoubleBends(EdgeRealizer realizer) {
        List<Bend> bends = realizer.bends();
        // Walks from the end so each copy lands right after its original. For example, A,B becomes
        // A,A,B,B.
        for (int i = bends.size() - 1; i >= 0; i--) {
            Bend bend = bends.get(i);
            bends.add(i + 1, new Bend(bend.getX(), bend.getY()));
        }
    }
}
