/*
 * Handles new geometry objects by passing each one to the parent handler, if set, and then
 * processing it itself. It holds a replaceable constraint graph builder, by default a GroupSorter
 * that is reset and enabled on construction.
 */
package app.geometry;

import sorting.ConstraintGraphBuilder;
import sorting.GroupSorter;

public class ConstraintGraphTask extends AbstractGraphTask
{

    private ConstraintGraphBuilder builder = new GroupSorter();

    public ConstraintGraphTask()
    {
        super();

        builder.reset(true);

        builder.setEnabled(true);
    }

    public void setBuilder(ConstraintGraphBuilder builder)
    {
        // A builder set here is stored as given, without the reset or enabling the constructor
        // applies.
        this.builder = builder;
    }

    public ConstraintGraphBuilder getBuilder()
    {
        return builder;
    }

    public boolean isReady(GeoObject newObject)
    {
        // Every object is accepted, whatever it is.
        return true;
    }

    public void handleNew(GeoObject newObject)
    {
        NewObjectHandler parent = getParentHandler();

        // Pass the new object on to the parent handler first, if there is one
        if (parent != null)
        {
            parent.handleNew(newObject);
        }

        process(newObject);
    }
}
