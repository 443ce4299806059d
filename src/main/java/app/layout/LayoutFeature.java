package app.layout;

/**
 * A part added to a layouter that hooks its handlers into the layouter's stages.
 */
public class LayoutFeature {
    protected StageRegistry registry;

    /**
     * registry is null until this is called, so no handler can be hooked in before then.
     */
    public void setRegistry(StageRegistry registry) {
        this.registry = registry;
    }
}
