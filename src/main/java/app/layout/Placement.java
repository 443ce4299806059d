package app.layout;

public abstract class Placement
        implements Placer
{
    Placement delegate;
    Placement current;

    // Uses the angle set on the settings, else the one from their base.
    InteractiveSettings getAngle(InteractiveSettings settings)
    {
        InteractiveSettings angle = settings.angle();
        return (angle == null ? settings.base().getAngle() :
            angle);
    }

    // Uses the sides set on the settings, else the ones from their base.
    InteractiveSettings getSides(InteractiveSettings settings)
    {
        InteractiveSettings sides = settings.sides();
        return (sides == null ? settings.base().getSides() :
            sides);
    }

    /**
     * Asks delegate rather than applying this class's fallback to the base.
     */
    InteractiveSettings getDelegateSides(InteractiveSettings settings)
    {
        return delegate.getSides(settings);
    }

    void setPrefix(InteractiveSettings settings, String s)
    {
        // Printed without a line break so the prefix and the line written by reset end up on one
        // line of the log.
        Log.print(s + ' ');
        reset(settings);
    }

    void reset(InteractiveSettings settings)
    {
        // Values are read through current rather than this object, so the logged settings reflect
        // whichever placer current refers to.
        Log.println((Object) (settings + " angle=" + current.getDelegateSides(settings) + " shape=" +
            current.getSides(settings) + " minDist=" + current.getMinDist(settings)));
    }

    abstract double getMinDist(InteractiveSettings settings);

    /**
     * Implementations position one layout tree node within the given container.
     */
   public abstract void place(Container container, LayoutTree.Node node);
}
