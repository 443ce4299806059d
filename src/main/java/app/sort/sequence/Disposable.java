package app.sort.sequence;

interface Disposable {
    void dispose();
}
