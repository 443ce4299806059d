/*
 * Assembles a small tree of parts: createRoot makes a Root and attaches one Branch, whose first
 * slot holds a new Pair and whose second holds a new Link, each made from fresh halves.
 */
package app.geometry2;

public class Shape implements PartFactory {
    public Part createPair(Part source) {
        PairLeft left = new PairLeft();
        PairRight right = new PairRight();
        // Each call returns a new Pair; the source argument is not read.
        return new Pair(left, right);
    }

    public Part createRoot() {
        Root root = new Root();
        // The attached branch is built from the root itself.
        root.attach(createBranch(root));
        return root;
    }

    public Part createBranch(Part parent) {
        Branch branch = new Branch();
        Part link = createLink(parent);
        branch.setFirst(createPair(parent));
        branch.setSecond(link);
        return branch;
    }

    public Part createLink(Part parent) {
        LinkStart start = new LinkStart();
        LinkEnd end = new LinkEnd();
        return new Link(start, end);
    }
}
