/*
 * Keeps an ordered list of Listener objects and fans each Topic event out to them, with one
 * dispatch method per listener callback. Every dispatch method reads Registry.count into a local,
 * copies the list, then walks the copy calling the matching on-method with the same Topic. add and
 * remove change the shared list directly; a change made while a dispatch is running takes effect
 * from the next dispatch. An exception thrown by a listener leaves the dispatch method at once, so
 * later listeners in that round are not called.
 */
package app.xml.lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Forwards each event to a snapshot of the registered listeners. When
 * Registry.count is non-zero on entry, only the first listener is notified.
 */
class ListenerList implements X_R_L_Listener {
    
    /**
     * Keeps registration order and allows duplicates, so a listener added twice is called twice
     * per event; entries are cast to Listener when dispatched, and add only accepts Listener.
     */
    private List items = new LinkedList();
    
    public void dispatchNull( Topic item ) throws ListException {
        // Copied once into a local, so the loop condition cannot change mid-dispatch even if
        // Registry.count changes while listeners run.
        int count = Registry.count;
        // items is only assigned at construction, so this check never fails.
        if ( items != null ) {
            // Walking a copy means a listener that calls add or remove inside its callback does
            // not disturb this pass, whereas the LinkedList's own iterator would fail on such a
            // change.
            Iterator it = new ArrayList( items ).iterator();
            // Example: with A, B, C registered and count 0, the loop calls A, B, C and ends when
            // hasNext is false; with count 3 it calls A and then stops because the while condition
            // is false.
            do {
                // The emptiness test opens the body, so an empty list notifies no one even though
                // a do-while always enters its body once.
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onNull( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchNew( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onNew( item );
            } while ( count == 0 );
        }
    }
    
    /**
     * Sends onWhile to each entry of the copy; if one listener throws, the entries after it are
     * skipped for this event.
     */
    public void dispatchWhile( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onWhile( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchFor( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onFor( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchFloat( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onFloat( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchDo( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onDo( item );
            } while ( count == 0 );
        }
    }
    
    /**
     * The same Topic reference goes to every listener in turn, so any change a listener makes to
     * it is visible to the listeners after it.
     */
    public void dispatchReturn( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onReturn( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchIf( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onIf( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchClass( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onClass( item );
            } while ( count == 0 );
        }
    }
    
    /**
     * Listeners receive onString in the order they were added.
     */
    public void dispatchString( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onString( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchInterface( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onInterface( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchInt( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onInt( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchVoid( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onVoid( item );
            } while ( count == 0 );
        }
    }
    
    /**
     * A listener added during this call misses this event and is notified from the next dispatch
     * on.
     */
    public void dispatchSuper( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onSuper( item );
            } while ( count == 0 );
        }
    }
    
    public void dispatchObject( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onObject( item );
            } while ( count == 0 );
        }
    }
    
    /**
     * Like the other dispatch methods it returns nothing and reports a listener failure only by
     * letting the exception pass to the caller.
     */
    public void dispatchThis( Topic item ) throws ListException {
        int count = Registry.count;
        if ( items != null ) {
            Iterator it = new ArrayList( items ).iterator();
            do {
                if ( !it.hasNext() ) return;
                ( (Listener) it.next() ).onThis( item );
            } while ( count == 0 );
        }
    }
    
    /**
     * Appends at the end, so the new listener is called after all existing ones.
     */
    public void add( Listener l ) {
        this.items.add( l );
    }
    
    /**
     * Removes only the first entry equal to l; a listener added twice stays registered once, and
     * an unknown listener leaves the list unchanged.
     */
    public void remove( Listener l ) {
        this.items.remove( l );
    }
}
