package binding;

import java.util.HashMap;
import java.util.Map;

import app.bradelor.FaceCounts;
import app.bradelor.FaceFinder;
import graph.base.ElementMap;

/**
 * What a face binding reads and fills: cached values by key, ids of vectors and keys, the vector
 * of each face, the finder that resolves face references and the count of each reference.
 */
public class Binding {
    /**
     * Each Binding creates its own fields, so bindings never share tables. Subclasses read and
     * fill the fields directly.
     */
    protected Map<Object, Object> cache = new HashMap<>();
    protected ElementMap vectorIds = new ElementMap();
    protected ElementMap deduperIds = new ElementMap();
    protected Map<Object, Object> faces = new HashMap<>();
    protected FaceFinder finder = new FaceFinder();
    protected FaceCounts sizes = new FaceCounts();
}
