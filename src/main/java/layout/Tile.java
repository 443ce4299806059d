package layout;

import java.awt.Color;
import java.util.Iterator;

import app.view.BatchAdapter;
import app.view.Item;
import app.view.Placement;
import app.model.Entry;
import app.model.Figure;
import app.model.Group;
import app.model.Node;
import app.model.Part;
import app.view.Record;

public class Tile extends Node {
    private Figure tilePrototype;
    private Figure bodyPrototype; 
    private boolean visible;
    
	/**
	 * Creates a tile with its two prototype figures.
	 */
	public Tile() {
		// Both prototypes exist before any tile is created; setTile and setTileBody may replace
		// them later.
		createPrototypes();
	}

	/** Creates the node through {@link Node} and fills it from the given object.
	 */
	public BatchAdapter createNode(Object anObject) {
		// The cast requires that Node.createNode returns a Record here.
		Record node= (Record) super.createNode(anObject);
		setNode(node, anObject);
		return node;
	}
	
	/**
	 * Adds the items of a BatchAdapter, or the entries and parts of a Record, to the given node.
	 * A set stop flag ends the filling after the first added element.
	 */ 
	protected void setNode(Record node, Object anObject) {
		boolean stopped=Flags.stop;
		if (anObject instanceof BatchAdapter) {
			Iterator itr= ((BatchAdapter)anObject).getItems();
			while (itr.hasNext()) {
				node.addChild((Item) itr.next());
				// The stop flag is read once at entry, so returning here also skips the Record
				// pass when the object is both a BatchAdapter and a Record.
				if (stopped) return;
			}
		}
		if (anObject instanceof Record) {
			Record record= (Record)anObject;
			Iterator itr= record.entryIterator();
			// on a stop the first iterator is kept for the second pass
			while (true) {
				if (itr.hasNext()) {
					node.attach((Entry) itr.next());
					if (stopped) break;
					continue;
				}
				// The reset iterator is used only when every entry was attached.
				itr= record.partIterator();
				break;
			}
			while (true) {
				if (itr.hasNext()) {
					node.addChild((Part) itr.next());
					if (stopped) break;
					continue;
				}
				// createOpeningPart is added only when the parts run out, never after a stop.
				node.addChild(record.createOpeningPart());
				break;
			}
			// createClosingPart is always added for a Record, even after a stop in either pass.
			node.addChild(record.createClosingPart());
		}
	}

	/** Attaches a new tile figure for the given object to the adapter, which must be a Record.
	 */
	public Placement placeTile(BatchAdapter adapter, Object anObject) {
		Figure tile= createTile(anObject);
		// A non-Record adapter throws ClassCastException.
		return ((Record) adapter).attach(tile);
	}
	
	/** Creates a tile figure for the given object from copies of the two prototype figures.
	 */
	public Figure createTile( Object anObject) {
		Object mNode=null;
		Group group= new BatchAdapter();
		Figure unmarkedCopy= getTile().createCopy();
		group.addFigure(unmarkedCopy);
		Figure markedCopy= getTileBody().createCopy();
		group.addFigure(markedCopy);
		// A BatchAdapter gets the marked copy attached, any other object the unmarked one.
		group.attach(anObject instanceof BatchAdapter ? markedCopy : unmarkedCopy); 
		// When visible is set, the unmarked copy is returned whatever was attached.
		return (visible ? unmarkedCopy : group.getAttached());
	}
	
	/** Builds the two prototype figures: an unmarked one and a marked one.
	 */
	void createPrototypes() {
		TileFigure unmarkedFigure= new TileFigure ();
		unmarkedFigure.setSize(100.0, 60.0);
    	unmarkedFigure.setFillColor(new Color(248, 236, 201));
    	unmarkedFigure.setShapeType((byte) 6);
    	unmarkedFigure.setMarked(false);
    	
    	tilePrototype = unmarkedFigure;
    	TileFigure markedFigure= new TileFigure ();
    	markedFigure.setSize(100.0, 60.0);
    	markedFigure.setFillColor(new Color(248, 236, 201));
    	markedFigure.setShapeType((byte) 6);
    	markedFigure.setMarked(true); 
    	bodyPrototype = markedFigure;
	}
	
	public void setTile(Figure figure) {
		tilePrototype = figure;
	}
	
	public void setTileBody(Figure figure) {
		bodyPrototype = figure;
	}
	
	public Figure getTile() {
		return tilePrototype;
	}

	public Figure getTileBody() {
		return bodyPrototype;
	}
	
	/** When set, created tiles are copies of the unmarked prototype.
	 */
	public void setVisible(boolean b) {
		this.visible=b;
	}

	public boolean isVisible() {
		return visible;
	}

}
