package app.chunk;

import bridge.Bridge;
import core.model.Context;
import core.slot.SlotMap;

/**
 * A step of a chunk run: it reads the slot groups and the bridge's context, and records under
 * modeKey the mode it ran in.
 */
public abstract class ChunkBase {
    protected SlotMap groups;
    protected Bridge bridge;
    protected Context context;
    protected Object mode;
    /**
     * Null until a subclass sets it; getThreshold gives it as it is.
     */
    protected Object threshold;
    /**
     * Protected and not final, so a subclass may record the mode under another key.
     */
    protected Object modeKey = "chunk.mode";

    public abstract void load(Bridge bridge, core.slot.Scope scope);

    public Object getThreshold() {
        return threshold;
    }
}
