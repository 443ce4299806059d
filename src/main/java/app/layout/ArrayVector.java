package app.layout;

import java.util.ArrayList;
import java.util.List;

public class ArrayVector implements Vector {
    private final List<Object> values = new ArrayList<>();

    public void add(Object value) {
        values.add(value);
    }

    public Object get(int index) {
        return values.get(index);
    }

    public int size() {
        return values.size();
    }
}
