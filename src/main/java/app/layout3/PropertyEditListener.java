/*
 * Turns property changes into document edits: a KeywordTable text change or a Deduper realizer
 * change posts a DocumentEdit for that Deduper to the Document found from the event's context.
 */
package app.layout3;

import app.graph.Deduper;
import app.model.ConnectionManager;
import app.model.KeywordTable;
import app.model.PropertyEvent;
import app.model.PropertyListener;
import app.model.Realizer;

public class PropertyEditListener implements PropertyListener {
    public void propertyChanged(PropertyEvent e) {
	// Events whose context maps to no Document are ignored.
	Document document = Document.lookup(e.getContext());
	if (document != null) {
	    Deduper deduper = null;
	    String name = e.getPropertyName();
	    if (e.getSource() instanceof KeywordTable 
		&& "text".equals(name)) {
		deduper = ((KeywordTable) e.getSource()).getDeduper();
	    } else if (e.getSource() instanceof Deduper 
		       && "realizer".equals(name)) {
		deduper = (Deduper) e.getSource();
		Realizer oldval = (Realizer) e.getOldValue();
		Realizer newval = (Realizer) e.getNewValue();
		// If either realizer is null, the label comparison is skipped and the edit is still
		// posted.
		if (oldval != null &&
		    newval != null &&
		    oldval.getLabelText().equals(newval.getLabelText()) &&
		     // this prevents updating if the label text is unchanged,
		     // except when new is ConnectionManager
		    !(newval instanceof ConnectionManager)) {
		    return;
		}
	    }
	    // Any other source or property name leaves deduper null, so nothing is posted.
	    if (deduper != null) {
		document.post(new DocumentEdit(document, (byte) 2, deduper.getKey(), deduper));
	    }
	}
    }
}
