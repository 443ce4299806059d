package app.cell;

// The context of a layer.
public class LayerContext {
}
