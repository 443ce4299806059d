/*
 * Declares sixteen callbacks, each taking a Topic and each free to throw ListException. A listener
 * handles a topic through the method for that topic's kind.
 */
package app.xml.lists;

/**
 * Receives the topics of a listener list, one method per kind of topic.
 */
public interface Listener {
    /**
     * The interface gives no default bodies, so an implementation must define every one of these
     * methods, even for kinds of topic it ignores.
     */
    void onNull(Topic item) throws ListException;

    void onNew(Topic item) throws ListException;

    void onWhile(Topic item) throws ListException;

    void onFor(Topic item) throws ListException;

    void onFloat(Topic item) throws ListException;

    void onDo(Topic item) throws ListException;

    void onReturn(Topic item) throws ListException;

    void onIf(Topic item) throws ListException;

    void onClass(Topic item) throws ListException;

    void onString(Topic item) throws ListException;

    void onInterface(Topic item) throws ListException;

    void onInt(Topic item) throws ListException;

    void onVoid(Topic item) throws ListException;

    void onSuper(Topic item) throws ListException;

    void onObject(Topic item) throws ListException;

    void onThis(Topic item) throws ListException;
}
