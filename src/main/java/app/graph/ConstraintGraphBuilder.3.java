package app.graph;

import java.util.Iterator;

public class ConstraintGraphBuilder
{
    public static final short DEFAULT_KIND = 0;

    private int index;
    private Model.Entity.Ref owner;
    private Model.Entity.Ref label;
    private Model.Entity.Ref registration;
    private ItemTable items;
     
    private int count;
    private NodeList nodes;
     
    private Entry[] entries;
    
    private boolean built = false;

    public ConstraintGraphBuilder( int i , GraphSource source )
    {
        index = i;
        this.source = source ;
        // Registration happens before init so populate and link run against a source this builder
        // is already attached to.
        attach ( i , source ) ;
        init();
    }

    public void init()
    {
        populate ( index , source ) ;
        link( index , source ) ;
    }

    /**
     * Repopulates only; links from init are not rebuilt.
     */
    public void build()
    {
        populate ( index , source ) ;
    }

    // Unregisters this builder from the source and drops the built state.
    public void clear()
    {
        source.getRegistry().unregister( registration ) ;
        state = null;
        items = null;
        nodes = null;
        entries = null;
    }

    /**
     * Valid only between construction and clear, since clear sets nodes to null.
     */
    public Iterator iterator()
    {
        return nodes.iterator();
    }
}
