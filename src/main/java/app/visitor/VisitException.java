package app.visitor;

/**
 * Thrown by a visit that cannot go on.
 */
public class VisitException
        extends Exception
{
}
