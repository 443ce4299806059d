package app.geometry2;

import java.io.IOException;

/**
 * Writes a path mapping as named fields, always source then target, with the representative last
 * and only when set.
 */
public class PathEntry
    implements PathEntryWriter
{

    /** The source path element. */
    private PathElement sourcePath;
    
    /**
     * Constructor.
     */
    public PathEntry(PathElement sourcePath) {
        this.sourcePath = sourcePath;
    }
    
    /** {@inheritDoc} */
    public void write(Object target, EntryOutput source) throws IOException {
        // The target must be a PathMapping; any other object makes this cast throw
        // ClassCastException before anything is written.
        PathMapping entry = (PathMapping) target;
        source.writeField("sourcePath", entry.getSourcePath());
        source.writeField("targetPath", entry.getTargetPath());
        // a negative representative means none is set
        if (entry.getRepresentative() >= 0) {
            source.writeNumberField("representative", entry.getRepresentative());
        }
    }

}
