package app.sort;

/**
 * Keys under which a copied graph keeps the two kinds of edge data.
 */
final class EdgeDataKeys {
    /**
     * Distinct strings, so the two kinds never share one provider.
     */
    static final Object FIRST = "app.sort.EdgeDataKeys.FIRST";
    static final Object SECOND = "app.sort.EdgeDataKeys.SECOND";

    private EdgeDataKeys() {
    }
}
