/*
 * Lays out elements flagged as duplicates. It first runs any parent layout, then links every other
 * element to the next flagged element the scan reaches. Next it relocates each flagged element,
 * reserves that element's box shrunk by its margins, and repacks unpinned elements around the
 * space. Margins default to 5 on every side. A key-value map also lets the object answer lookups
 * as a data provider.
 */
package app.cache;

import java.awt.Insets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.PinnedFlags;
import bounds.Regions;
import core.geom.Margins;
import core.layout.LayoutBase;
import core.layout.LayoutNode;
import core.model.Cursor;
import core.model.Element;
import core.model.Links;
import core.model.PropertyMap;
import core.pack.Packer;
import core.pack.Relocator;
import filter.ElementScan;
import filter.MarginSettings;

public class Deduper
extends LayoutBase 
{

public Deduper(LayoutNode layout ) {
	super( layout );
}
public Deduper() {

}

public  boolean  isEnabled (LayoutNode layout ) {
	return true;
}

public void apply (LayoutNode layout ) {
    // The parent runs first, so this pass works on the parent's result.
    if ( getParent() != null ) {
        getParent().apply( layout); }
    
    PropertyMap margins = layout.getMap( MarginSettings.KEY );
    PropertyMap duplicates = layout.getMap( DuplicateFlags.KEY );
    
    // The pass does nothing when the layout is skipped or has no duplicate-flag map, and the links
    // stay unchanged.
    if ( ! ElementScan.isSkipped( layout ) && duplicates != null ) {
        Margins defaults = new Margins( 5.0, 5.0, 5.0, 5.0 );
        ElementScan scan = new ElementScan( defaults );
        Links links = layout.createLinks();
        HashSet<Element> defects = new HashSet<>();
        
        Cursor cursor = layout.cursor();
        while ( cursor.hasNext() ) {
            Element element = cursor.current();
            // An element becomes a defect only when the scan accepts it and its flag is true, and
            // the set holds each defect once.
            if ( scan.accepts( element ) && duplicates.getBool( element ) ) {
                defects.add( element );
            }
            else {
                // link the element to the next flagged one, or to the end of the scan
                Element next = scan.next( element );
                // For example, if A is followed by unflagged B and then flagged C, A links to C;
                // with no flagged element after it, A links to scan.end().
                while ( next != scan.end() ) {
                    if ( duplicates.getBool( next ) ) {
                        break;
                    }
                    next = scan.next( next );
                }
                links.link( element, next );
            }
            cursor.advance();
        }
        
        Relocator relocator = new Relocator( layout, links );
        
        // reserve space for every defect, shrunk by its margins.
        for ( Element element : defects ) {
            relocator.relocate( element );
            
            Margins ins = defaults;
            if ( margins != null ) {
                Object value = margins.get( element );
                if ( value != null ) {
                    // Margin entries may be AWT Insets, which are converted, or else they must be
                    // Margins, since any other type fails the cast.
                    if ( value instanceof Insets ) {
                        ins = new Margins( (Insets) value );
                    }
                    else {
                        ins = (Margins) value;
                    }
                }
            }
            
            double offx = layout.getX( element ) + ins.left;
            double offy = layout.getY( element ) + ins.top;
            // A width of 100 with left and right margins of 5 gives 90, and margins wider than the
            // box give a negative size.
            double offw = layout.getWidth( element ) - ins.left - ins.right;
            double offh = layout.getHeight( element ) - ins.top - ins.bottom;
            
            // A fresh packer is built for each defect and gathers every unpinned element; without
            // a pinned map nothing is packed.
            Packer packer = new Packer( layout );
            PropertyMap pinned = layout.getMap( PinnedFlags.KEY );
            if ( pinned != null ) {
                Cursor all = layout.cursor();
                while ( all.hasNext() ) {
                    Element other = all.current();
                    if ( ! pinned.getBool( other ) ) {
                        packer.add( other );
                    }
                    all.advance();
                }
            }
            
            Regions.addSpace( layout, offx, offy, offw, offh );
            if ( pinned != null ) {
                packer.pack();
            }
        }
        
        relocator.finish();
        layout.setLinks( links );
        scan.close();
    }
}

// A deduper also gives a value for each key, as a data provider.
private final Map<Object, Object> values = new HashMap<>();

public Object get(Object key) {
    return values.get(key);
}

public boolean getBool(Object key) {
    // Only Boolean.TRUE counts, so a missing key or any other value gives false.
    return Boolean.TRUE.equals(get(key));
}

public void set(Object key, Object value) {
    values.put(key, value);
}

public void clear() {
    values.clear();
}

}
