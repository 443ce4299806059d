package app.cache;

public class BufferedStringWriter
implements Sized{
	
	public Deduper findRepresentative(Deduper element, Deduper removeTemp) {
		int levelCoeff = count;
		// Rejects a null element up front, before any lookup; a null start would mean the virtual
		// root, which has no representative.
		if(element==null)throw new IllegalArgumentException("no representative for virtual root!");
		
		Deduper found=find(element);
		//follow the chain until removeTemp or its end is reached; only walks while levelCoeff is 0
		while(found!=removeTemp && levelCoeff==0 && found!=null){
			element=found;
			found=find(element);
		}
		// A null end of chain counts as failure only when a removeTemp target was given; otherwise
		// the last element reached is returned.
		if(found==null && removeTemp!=null)
			return null;
		else			
			return element;
	}
	
	public void reset(){
		release(key, rank);
		key = null;
		rank = null;
		root = null;
	}
	
	/**
	 * True only when KEY, PARENT and RANK are all present.
	 */
	public static boolean hasAllEntries( BatchAdapter on ){
		return on.find(Sized.KEY)!=null&&on.find(Sized.PARENT)!=null&&on.find(Sized.RANK)!=null;
	}
	
	private Node2 root;
	
	public static int count;
}
