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
    public void write(Object object, EntryOutput output) throws IOException {
        // The object must be a PathMapping; any other object makes this cast throw
        // ClassCastException before anything is written.
        PathMapping mapping = (PathMapping) object;
        output.writeField("sourcePath", mapping.getSourcePath());
        output.writeField("targetPath", mapping.getTargetPath());
        // a negative representative means none is set
        if (mapping.getRepresentative() >= 0) {
            output.writeNumberField("representative", mapping.getRepresentative());
        }
    }

}
