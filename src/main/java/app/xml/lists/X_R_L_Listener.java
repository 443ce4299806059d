package app.xml.lists;

/**
 * Hands topics to the listeners added to it, one dispatch method per kind of topic.
 */
interface X_R_L_Listener {
    void add(Listener l);

    void remove(Listener l);

    void dispatchNull(Topic item) throws ListException;

    void dispatchNew(Topic item) throws ListException;

    void dispatchWhile(Topic item) throws ListException;

    void dispatchFor(Topic item) throws ListException;

    void dispatchFloat(Topic item) throws ListException;

    void dispatchDo(Topic item) throws ListException;

    void dispatchReturn(Topic item) throws ListException;

    void dispatchIf(Topic item) throws ListException;

    void dispatchClass(Topic item) throws ListException;

    void dispatchString(Topic item) throws ListException;

    void dispatchInterface(Topic item) throws ListException;

    void dispatchInt(Topic item) throws ListException;

    void dispatchVoid(Topic item) throws ListException;

    void dispatchSuper(Topic item) throws ListException;

    void dispatchObject(Topic item) throws ListException;

    void dispatchThis(Topic item) throws ListException;
}
