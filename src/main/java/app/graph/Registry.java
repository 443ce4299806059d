package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * The entities registered with a graph source, each under the reference it was given.
 */
public class Registry {
    private final List<Model.Entity.Ref> refs = new ArrayList<>();

    public Model.Entity.Ref register(Object entity) {
        Model.Entity.Ref ref = new Model.Entity.Ref(entity);
        refs.add(ref);
        return ref;
    }

    public void unregister(Object ref) {
        // Removes only the reference object itself, since Ref keeps Object's equals; an unknown
        // ref changes nothing.
        refs.remove(ref);
    }
}
