package graph.io;

import graph.base.DataProvider;
import graph.base.Element;

/**
 * Resolves a graph element to the value that a data provider holds for it.
 */
public class Resolver {
    private final DataProvider provider;

    public Resolver(DataProvider provider) {
        this.provider = provider;
    }

    /**
     * Each call asks the provider again; nothing is cached here.
     */
    public Object resolve(Element element) {
        return provider.get(element);
    }
}
