package app.geometry2;

/**
 * Supplies path entry writers, either new ones or built on a given writer.
 */
public interface PathEntryWriterProvider {

    PathEntryWriter createWriter();

    /**
     * Each method except createWriter builds its result on the writer passed in.
     */
    PathEntryWriter wrapWriter(PathEntryWriter writer);

    PathEntryWriter decorateWriter(PathEntryWriter writer);

    PathEntryWriter adaptWriter(PathEntryWriter writer);

}
