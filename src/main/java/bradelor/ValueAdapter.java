/*
 * Wraps three keyed tables: one maps an adapter to its Mode, one links an element to another
 * element, and one holds a double per element, with getters casting stored objects back to Mode or
 * Element.
 */
package bradelor;

/**
 Keeps modes per adapter, linked elements and double values per element.
 */
public class ValueAdapter
extends Binding.Base
{

    // --- initialisation methods ---------------------------------------------

    protected void initialise( ValueAdapter context, Mode mode )
    {
        // getMode reads this same entry back for the given context.
        objectTable.store( context, mode );
    }


    // --- base methods -------------------------------------------------------

    protected Mode getMode( ValueAdapter key )
    {
        return (Mode) objectTable.get( key );
    }


    protected Element getLinked( Element key )
    {
        return (Element) textTable.get( key );
    }


    protected void storeLinked( Element key, Element target )
    {
        textTable.store( key, target );
    }


    // Sets the given value for every element.
    public void storeDouble( double amount )
    {
        // The flag is read once before the loop, so a nonzero value stops it after the first
        // element is stored, while zero lets every element get the amount.
        int stop = DoubleTable.stopFlag;
        ElementCursor cursor = elements().cursor();
        while ( cursor.hasMore() )
        {
            doubleTable.store( cursor.current(), amount );
            cursor.advance();
            if ( stop != 0 )
            {
                break;
            }
        }
    }


    protected DoubleTable getDoubleTable()
    {
        return doubleTable;
    }


    protected double readDouble( Element key )
    {
        return doubleTable.getDouble( key );
    }


    protected void storeValue( Element key, double amount )
    {
        doubleTable.store( key, amount );
    }

}
