package app.cell;

/**
 * Binds a step to a context through a vertex's link.
 */
public class Binding {
    private final Context context;
    private final LinkTable.Link link;

    public Binding(Context context, LinkTable.Link link) {
        this.context = context;
        // Neither context nor link is checked for null.
        this.link = link;
    }
}
