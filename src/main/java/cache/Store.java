package cache;

public interface Store {
    Item getObject(Item node);

    Item parentOf();

    ItemList childrenOf(Item node);

    ItemList store(Item item);
}
