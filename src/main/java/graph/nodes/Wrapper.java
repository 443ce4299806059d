package graph.nodes;

import graph.core.Source;
import graph.util.DataProviderAdapter;

/**
 * A source with no values of its own: get gives null, and the typed accessors read what get
 * gives, so a subclass that overrides get alone serves all four.
 */
abstract class Wrapper extends DataProviderAdapter implements Source {
}
