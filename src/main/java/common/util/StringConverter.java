package common.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Converts values to strings and back by their class: a string stays as it is; any other class is
 * read back through its static valueOf(String), or else its constructor that takes a string. A
 * value whose class has neither cannot be converted.
 */
public class StringConverter implements XmlConverter {
    public boolean canConvert(Class type) {
        // String is accepted directly, since it needs no conversion either way.
        if (type == String.class || valueOf(type) != null) {
            return true;
        }
        try {
            // Only a public constructor counts, because getConstructor sees public ones only.
            type.getConstructor(String.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public String convertToString(Object value, Class type) {
        if (!canConvert(type)) {
            throw new IllegalArgumentException("No string form for " + type.getName());
        }
        // String.valueOf gives "null" for a null value and the value's toString otherwise.
        return String.valueOf(value);
    }

    public Object convertFromString(String text, Class type) {
        if (type == String.class) {
            return text;
        }
        try {
            Method valueOf = valueOf(type);
            // valueOf wins over the constructor when both exist; the static call passes null as
            // its target.
            return valueOf != null ? valueOf.invoke(null, text)
                    : type.getConstructor(String.class).newInstance(text);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + text + " as " + type.getName(), e);
        }
    }

    public String toString(Object value, Class type) {
        return convertToString(value, type);
    }

    public Object fromString(String text, Class type) {
        return convertFromString(text, type);
    }

    private static Method valueOf(Class type) {
        try {
            Method method = type.getMethod("valueOf", String.class);
            // Kept only when static and returning the class or a subtype; getMethod also finds
            // inherited public methods.
            return Modifier.isStatic(method.getModifiers()) && type.isAssignableFrom(method.getReturnType())
                    ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
