/*
 * Collects, when select is called, the model's edges whose flag attribute reads true, keeping the
 * model's edge order. cursor hands that fixed list out again through a new edge cursor on each
 * call.
 */
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AttributeMap;
import app.core.Edge;
import app.core.EdgeAttributes;
import app.core.EdgeCursor;
import app.core.Model;
import app.core.OptionValue;

/**
 * The edges of a model that an attribute flags; the attribute is EdgeAttributes.SELECTED unless
 * the options name another under KEY.
 */
public final class EdgeSelector {
    public static final Object KEY = "selector.key";

    private final List<Edge> edges;

    private EdgeSelector(List<Edge> edges) {
        this.edges = edges;
    }

    public static EdgeSelector select(Model model, Map<Object, OptionValue> options) {
        OptionValue key = options.get(KEY);
        // A missing option falls back to SELECTED; otherwise the option's value is used as the
        // attribute key as it stands.
        AttributeMap flags = model.attribute(key != null ? key.getValue() : EdgeAttributes.SELECTED);
        List<Edge> selected = new ArrayList<>();
        // When the model has no such attribute, flags is null and the loop ends before its first
        // step, so the selection is empty.
        for (EdgeCursor edges = model.edges(); flags != null && edges.hasCurrent(); edges.advance()) {
            if (flags.getBool(edges.current())) {
                selected.add(edges.current());
            }
        }
        return new EdgeSelector(selected);
    }

    public EdgeCursor cursor() {
        return new EdgeCursor(edges);
    }
}
