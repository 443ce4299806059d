package app.xml;

/**
 * A port of a node, where edges attach; the readers here make none.
 */
public class Port {
}
