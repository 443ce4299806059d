package app.pool;

import java.util.Comparator;

public class ConnectionManager implements SortableSource {

	// Orders deduplication entries by the primary, then the secondary rank of their sort keys
	class ActionStepG implements Comparator 
	{ 
		private SortingSupport.Keys.KeyResolver keyResolver;

		public ActionStepG(SortingSupport.Keys.KeyResolver keyResolver) {
			this.keyResolver = keyResolver;
		}

		public int compare(Object o1, Object o2) { 
			// Non-Deduper arguments throw ClassCastException.
			Deduper left = (Deduper)o1;
			Deduper right = (Deduper)o2;
			
			// Keys are resolved on every call, so the resolver must give stable ranks for the same
			// entry or sorting breaks.
			SortKey leftKey = keyResolver.sortKey(left);
			SortKey rightKey = keyResolver.sortKey(right);
			
			if (leftKey.primaryRank() < rightKey.primaryRank())
				return -1;
			if (leftKey.primaryRank() > rightKey.primaryRank())
				return 1;
			
			if (leftKey.secondaryRank() < rightKey.secondaryRank())
				return -1;
			if (leftKey.secondaryRank() > rightKey.secondaryRank())
				return 1;
			
			// Entries matching on both ranks compare equal.
			return 0;
		} 
	} 
}
