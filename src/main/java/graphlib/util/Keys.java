package graphlib.util;

import java.util.Arrays;
import java.util.List;

/**
 * Keys made of a name and parts; two keys are equal when their names and parts are.
 */
public class Keys {
    /**
     * Lists from Arrays.asList compare element by element, so equal names and parts give equal
     * keys and hash codes.
     */
    public static List<Object> single(String name, Object part) {
        return Arrays.asList(name, part);
    }

    public static List<Object> pair(String name, Object first, Object second) {
        return Arrays.asList(name, first, second);
    }

    public static List<Object> triple(String name, Object first, Object second, Object third) {
        return Arrays.asList(name, first, second, third);
    }
}
