package bradelor;

/**
 The mode an adapter runs in.
 */
public class Mode
{
}
