package app.bradelor;

import binding.Binding;

import java.util.Vector;

public class BradeLorVectors extends Binding {

    /**
     * The left and right outer face vectors are set only by the constructor; find, opposite and
     * isBradeLor compare against them.
     */
    private    Vector     leftVector;
    private    Vector     rightVector;

    public BradeLorVectors( Vector leftVector, Vector rightVector )
    {
        this.leftVector = leftVector;
        this.rightVector = rightVector;
    }

    /**
     * put, get, idOf and keyOf only forward to the inherited cache, vectorIds and deduperIds
     * tables, so missing or duplicate keys behave as those tables do.
     */
    protected void   put( Deduper key, Object value )
    {
        cache.put( key, value );
    }

    protected Object get( Deduper key )
    {
        return cache.get( key );
    }

    protected int    idOf( Face face )
    {
        return vectorIds.getInt( face );
    }

    protected int    keyOf( Deduper key )
    {
        return deduperIds.getInt( key );
    }


    /**
     * The stored value is cast to Vector, so a non-Vector value stored under the face throws
     * ClassCastException.
     */
    private Vector  faceVector( Face key )
    {
        return (Vector)faces.get( key );
    }

    /**
     * This writes to the same faces map that faceVector reads, which is where find looks first.
     */
    private void    storeFace
                        (   Face               key,
                            Vector             vector  )
    {
        faces.put( key, vector );
    }

    /**
        returns the vector stored for the face that <code>key</code> resolves
        to; without one, falls back to the left or the right outer face vector.
    */
    protected Vector find( FaceRef key )
    {
        // The key is first resolved to a face through finder, and the vector stored for that face
        // is used if there is one.
        Vector vector = faceVector
                        (   finder.find( key )    );
        if
            ( vector == null )
        {
            // A count of one with FaceCounter.remaining at zero returns leftVector; every other
            // missing case ends with rightVector.
            if
                ( sizes.countOf ( key ) == 1  )
            {
                vector = leftVector;
                if
                    (  FaceCounter.remaining == 0  )
                        return vector;
            }
            vector = rightVector;
        }
        return vector;
    }

    protected Vector getLeftVector( )
    {
        return leftVector;
    }

    protected Vector getRightVector( )
    {
        return rightVector;
    }

    protected boolean isBradeLor( Vector container )
    {
        return  container.equals( leftVector  )
        ||      container.equals( rightVector );
    }

    /**
        returns the other one of the left and right outer face vectors.
    */
    protected Vector opposite( Vector vector )
    {
        // The test uses equals, not identity; if both outer vectors are equal, the left check
        // matches first and rightVector is returned.
        if
            ( vector.equals(  leftVector ) )
                return rightVector ;
        if
            ( vector.equals( rightVector ) )
                return  leftVector ;

        throw new RuntimeException
        (   "given vector equals neither the left nor the right outer face vector!"  );
    }

}
