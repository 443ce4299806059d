package app.layout3;

/**
 * Renders the manager at the root by the root label, and connections as usual.
 */
public class ConnectionCellRenderer extends RootTreeCellRenderer
{
}
