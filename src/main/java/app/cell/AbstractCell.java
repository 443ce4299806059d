/*
 * Base for cell values that turn a node's children into byte codes in a code table, and turn a
 * code back into a registry entry. encodeInto keeps the target table's scope in the scope field
 * while the subclass's encode runs. decodeWith stores the owner table, index table and scope
 * first, so decode can read them.
 */
package app.cell;

import base.data.CodeTable;
import base.data.Node;
import base.data.NodeLink;
import base.data.Table;
import base.util.Scope;

public abstract class AbstractCell implements CellValue, Cloneable {
    private Table owner;
    private Table index;
    protected Scope scope;

    public CellView createView(Registry registry, Scope scope, Node node) {
        return null;
    }

    protected Registry.Entry getOwner(Node key) {
        // Casts the owner table's value to an entry; this only works after decodeWith has set
        // owner.
        return (Registry.Entry) owner.get(key);
    }

    protected Registry.Entry getIndexed(Node key) {
        return (Registry.Entry) index.get(key);
    }

    /**
     * Stores the code of every child of the given node in the target table.
     * The target's scope is held in {@code scope} while encoding.
     */
    public void encodeInto(Node node, CodeTable target) {
        // The flag is read once, so when it is set only the first child is encoded.
        boolean exitEarly = LoopGuard.exitEarly;
        scope = (Scope) target.getScope();
        try {
            NodeLink link = node.firstChild();
            do {
                if (link == null) {
                    break;
                }
                Node child = link.getNode();
                target.put(child, encode(child));
                link = link.getNext();
                // leaves without clearing the scope
                if (exitEarly) {
                    return;
                }
            } while (!exitEarly);
        } catch (Throwable e) {
            // Clears the scope before rethrowing so a failed encode does not leave it set.
            scope = null;
            throw e;
        }
        scope = null;
    }

    protected abstract byte encode(Node node);

    protected abstract Registry.Entry decode(Node node, byte code);

    public Registry.Entry decodeWith(Table owner, Table index, Scope scope,
                                     Node key, byte code) {
        // These fields must be set before decode runs, because subclass code reads them through
        // getOwner, getIndexed and scope.
        this.owner = owner;
        this.index = index;
        this.scope = scope;
        return decode(key, code);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
