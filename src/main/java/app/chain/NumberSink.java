/*
 * Declares a contract for keeping double amounts under Key entries, with setting, adding, amount
 * lookup, key creation, clearing and closing.
 */
package app.chain;

import core.key.Key;

public interface NumberSink {

    boolean isEmpty();
    boolean contains(Key key);

    void set(Key key, double value);
    Key getValue();

    Key create();
    void add(Key key, double value);

    void clear();

    double getAmount(Key key);

    void close();


}
