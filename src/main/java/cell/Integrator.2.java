package cell;

import tree.core.Cursor;
import tree.core.GraphException;
import tree.core.Vertex;

public class Integrator extends Solver
{
	private double spacing = 40.0;
	private int depth = 0;
    private Node3[] nodes;

    // Gives every node of the tree its spacing, places the root at the origin,
    // then hands the queued connections back to the graph
    public void layout(Graph graph)
    {
		// Read once per call, so a change to the flag during the layout is not seen; when set, the
		// loop stops before placing any node and no connection after the first is dequeued.
		boolean flag = Flags.flag;
    	if(!Trees.isTree(graph))
		{
			throw new GraphException("Graph is not a tree");
		}
		this.graph = graph;
        parent = graph.parent();
        Vertex root = createRoot();
        ConnectionManager model = Trees.connections(graph, root);
        attach(root, parent);
        Graphs.reset(graph);
		nodes = new Node3[graph.count()];
		Cursor cursor = graph.cursor();
		while(true)
		{
			if(cursor.hasNext())
			{
				Vertex child = cursor.current();
				if(flag)
				{
					break;
				}
				// The root is sized apart from the other nodes; its spacing is never below depth.
				if(child != root)
				{
					place(child,new Node3(spacing+measure(child.getSubtree().size())));
				}
				else
				{
					place(child,new Node3(Math.max(spacing,depth)));
				}
				cursor.next();
				continue;
			}
			// Placed last, after every node has a Node3, before spread.
			arrange(root);
			graph.setPosition(root, 0.0, 0.0);
			break;
		}
		spread(root);
		// Each queued connection is handed back before finish is called on the parent.
		while(!model.isEmpty())
		{
			graph.dequeue(model.poll());
			if(flag)
			{
				return;
			}
		}
		graph.finish(parent);
	}
}
