package bradelor;

/**
 An element of a binding.
 */
public class Element
{
}
