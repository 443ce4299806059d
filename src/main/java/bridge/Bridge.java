package bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chunk.ChunkBase;
import core.slot.Scope;

/**
 * Runs chunk steps in a row over one context: a step hands control on to the one after it.
 */
public class Bridge {
    private final Object context;
    private final Scope scope;
    private final List<ChunkBase> steps;

    public Bridge(Object context, Scope scope, ChunkBase... steps) {
        this.context = context;
        this.scope = scope;
        // The steps are copied into this bridge's own list, so the caller's array may change
        // afterwards.
        this.steps = new ArrayList<>(Arrays.asList(steps));
    }

    public Object getContext() {
        return context;
    }

    public void next(ChunkBase step) {
        int i = steps.indexOf(step);
        // An unknown step or the last step ends the chain without error. For a step listed twice,
        // its first place counts.
        if (i >= 0 && i + 1 < steps.size()) {
            steps.get(i + 1).load(this, scope);
        }
    }
}
