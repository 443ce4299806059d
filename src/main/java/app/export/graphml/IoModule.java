package app.export.graphml;

/**
 * What the input and output modules share: their id, author and description, and their mode, 1
 * for an input module and 0 for an output module.
 */
abstract class IoModule {
    private final String id;
    private final String author;
    private final String description;
    /**
     * The mode is 0, the output mode, until setMode is called.
     */
    private byte mode;

    /**
     * The three texts are stored as given, null included.
     */
    IoModule(String id, String author, String description) {
        this.id = id;
        this.author = author;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    protected void setMode(byte mode) {
        this.mode = mode;
    }
}
