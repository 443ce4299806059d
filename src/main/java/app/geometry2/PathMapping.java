package app.geometry2;

/**
 * An inter-edge as written: the id paths of its ends and the id of the edge that stands for it, or
 * -1 for none.
 */
public class PathMapping implements Connection {
    private final String sourcePath;
    private final String targetPath;
    private final int representative;

    /**
     * The paths are kept as given and are not parsed or checked.
     */
    public PathMapping(String sourcePath, String targetPath, int representative) {
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.representative = representative;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getTargetPath() {
        return targetPath;
    }

    /**
     * Returns -1 when no edge stands for the inter-edge, so check before using it as an id.
     */
    public int getRepresentative() {
        return representative;
    }
}
