package app.pool;

import app.option.Parameter;
import app.option.ParameterSet;

/**
 * The option handler of a layout module, with typed adders and getters.
 */
public class PathSubdivider extends ParameterSet {

    public PathSubdivider(String name) {
        super(name);
    }

    public Parameter addBoolean(String name, boolean value) {
        return addParameter(name, value);
    }

    public Parameter addInt(String name, int value, int min, int max) {
        return addParameter(name, value, min, max);
    }

    public int getInt(String name) {
        return (int) getNumber(name);
    }
}
