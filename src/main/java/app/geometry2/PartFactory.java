package app.geometry2;

public interface PartFactory {
    Part createPair(Part source);

    Part createRoot();

    Part createBranch(Part parent);

    Part createLink(Part parent);
}
