package app.sort;

import model.node.Element;
import model.node.Entry;
import model.node.Node;
import model.node.Node2;

public interface Sorter {

    /**
     * Interface fields are implicitly public static final, so these four distinct byte values, 0
     * through 3, are shared constants.
     */
    byte FIRST = 0, SECOND = 1, THIRD = 2,
            FOURTH = 3;


    public void addFirst(Element element);

    public void addLast(Entry entry);

    Node getNode();

    void insertBefore(Element element);

    void clear();

    Node2 getNode2();

    void setNode(Node node);

    byte getState();

    int size();

    public LinkedNodeList getList();

    void setList(LinkedNodeList list);
}
