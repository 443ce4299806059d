package app.graph;

public class ConstraintGraphBuilder {

	private ConstraintNode from;
	private ConstraintNode to;
    
	private ConstraintKind kind;
	
	public ConstraintGraphBuilder (ConstraintNode from, ConstraintNode to, ConstraintKind kind) {
		this.from = from;
		this.to = to;
		this.kind = kind;
	}

	public void connect() {

		// Connecting is delegated to the kind, so the same builder connects differently depending
		// on its constraint kind.
		kind.connect(from, to);
	}

	public boolean isTrivial() {
		
		// Triviality depends only on the source node; the target node and kind are not consulted.
		return from.isTrivial();
	}

	public ConstraintNode from() {
		
		return from;
	}
	
	public ConstraintNode to() {
		
		return to;
	}
	
	public String toString() {
	
		// Prints only the endpoints, as "from -> to"; the kind is not shown.
		return new StringBuffer()
          .append(from)
          .append(" -> ")
          .append(to)
          .toString();
	}
}
