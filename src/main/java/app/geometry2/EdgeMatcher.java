/*
 * Links an edge to its two end nodes: process reads the sourcePath and targetPath attributes and a
 * representative edge ID, resolves each path through the deduper tree with lookup, and passes the
 * edge and both records to the connector obtained from the manager. The connected edge is kept for
 * getResult.
 */
package app.geometry2;

import java.util.Map;

import app.connect.EdgeConnector;
import app.layout3.ConnectionManager;
import graph.base.Edge;
import graph.base.Record;
import app.util.Reporter;

/**
 * Handler class for Edge records
 */
public class EdgeMatcher extends RecordHandler {
	private ConnectionManager manager;
	private Map properties;
	private Edge representative;
	private Deduper deduper;
	
	public EdgeMatcher(ConnectionManager manager,Map properties,Deduper dupeList){
		this.manager = manager;
		this.properties = properties;
		this.deduper = dupeList;
	}

	@Override
	public void process(){
		// when set, processing goes on after a missing representative edge
		boolean continueOnError = RecordHandler.continueOnError;
		try {
			String sourcePath = (String)attributes.get("sourcePath");
			String targetPath = (String)attributes.get("targetPath");
			int edgeID = parseKey("representative",-1);
			if (sourcePath != null && targetPath != null){
				EdgeConnector connector = EdgeConnector.forManager(manager);
				if (connector == null){
					return;
				}
				Record sourceRec  = lookup(sourcePath,deduper);
				Record targetRec  = lookup(targetPath,deduper);
				// Edges are keyed by Integer ID in the root deduper only, unlike nodes, which
				// lookup may find in nested dedupers.
				Edge edge = (Edge)deduper.edges.get(new Integer(edgeID));
				if (edge == null){
					Reporter.report(this,2,"Did not find representative edge "+edgeID);					
					System.out.println("Did not find representative edge "+edgeID);					
					if (!continueOnError){
						return;
					}
				}
				// With continueOnError set, edge can still be null here.
				connector.connect(edge,sourceRec,targetRec);			
				representative = edge;
				if (!continueOnError){
					return;
				}
			}
			System.out.println("Could not find source or target for "+sourcePath+" and "+targetPath);
		} catch (NumberFormatException e){
			Reporter.reportException(e);
		}
	}

	/**
	 * Find a node within the given deduper, descending into nested dedupers for paths of the form "id:rest"
	 */
	protected Record lookup(String path,Deduper dupeList){
		// For "3:7", the child deduper of node 3 is searched for node 7; for "12", node 12 is read
		// straight from dupeList. Non-numeric IDs throw NumberFormatException, which process
		// catches.
		int pos = path.indexOf(':');
		if (pos < 0){
			Integer nodeID = new Integer(path);
			return (Record)dupeList.nodes.get(nodeID);
		}
		String nodeIdText = path.substring(0,pos);
		String rest = path.substring(pos+1); // skip ':'
		Integer nodeId = new Integer(nodeIdText);
		Deduper childDeduper = (Deduper)dupeList.children.get(nodeId);
		if (childDeduper == null){
			Reporter.report(this,2,"Did not find parser for node "+nodeId+" in "+dupeList);
			return null;
		}
		return lookup(rest,childDeduper);
		
	}

	@Override
	public Object getResult() {
		// Null until process has connected an edge.
		return representative;
	}
}
