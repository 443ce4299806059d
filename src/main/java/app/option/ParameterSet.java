/*
 * Stores named Parameter objects in the order they are added. Each addParameter overload builds a
 * Parameter and stores it through put. Every getter, and set, finds its parameter by name through
 * getParameter, which throws IllegalArgumentException for an unknown name.
 */
package app.option;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named options of a layout module, in the order they were added.
 */
public class ParameterSet {
    private final String name;
    /**
     * Adding a name a second time replaces the old parameter, but the name keeps its first place
     * in the order.
     */
    private final Map<String, Parameter> parameters = new LinkedHashMap<>();

    public ParameterSet(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Parameter addParameter(String name, int value, int min, int max) {
        return put(new Parameter(name, value, null, min, max));
    }

    public Parameter addParameter(String name, Object[] choices, Object value) {
        // A choice parameter has no numeric bounds: the widest finite double range lets any number
        // pass the range check in setValue.
        return put(new Parameter(name, value, choices, -Double.MAX_VALUE, Double.MAX_VALUE));
    }

    public Parameter addParameter(String name, boolean value) {
        return put(new Parameter(name, value, null, -Double.MAX_VALUE, Double.MAX_VALUE));
    }

    public Parameter getParameter(String name) {
        Parameter parameter = parameters.get(name);
        if (parameter == null) {
            throw new IllegalArgumentException("no option " + name);
        }
        return parameter;
    }

    public void set(String name, Object value) {
        getParameter(name).setValue(value);
    }

    public double getNumber(String name) {
        return ((Number) getParameter(name).getValue()).doubleValue();
    }

    public String getString(String name) {
        return String.valueOf(getParameter(name).getValue());
    }

    /**
     * Reads true only for a stored Boolean.TRUE; a null value or any non-Boolean value reads as
     * false.
     */
    public boolean getBoolean(String name) {
        return Boolean.TRUE.equals(getParameter(name).getValue());
    }

    private Parameter put(Parameter parameter) {
        parameters.put(parameter.getName(), parameter);
        return parameter;
    }
}
