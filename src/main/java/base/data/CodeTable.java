package base.data;

/**
 * A table of node codes, kept in a scope.
 */
public class CodeTable extends Table {
    private final Object scope;

    public CodeTable(Object scope) {
        this.scope = scope;
    }

    public Object getScope() {
        return scope;
    }

    public void put(Node node, byte code) {
        // The casts pick Table.put; without them this call would resolve to itself and recurse.
        put((Object) node, (Object) code);
    }
}
