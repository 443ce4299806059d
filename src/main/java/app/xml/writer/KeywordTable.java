package app.xml.writer;

/**
 * A table whose insets are written, by the kind of its entry.
 */
public class KeywordTable {
    /**
     * Final and set only in the constructor, so a table keeps one kind for its whole life.
     */
    private final Keywords.Entry.Kind kind;

    public KeywordTable(Keywords.Entry.Kind kind) {
        this.kind = kind;
    }

    public Keywords.Entry.Kind getKind() {
        return kind;
    }
}
