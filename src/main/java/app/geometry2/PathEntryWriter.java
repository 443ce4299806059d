package app.geometry2;

import java.io.IOException;

public interface PathEntryWriter {
    void write(Object o, EntryOutput output) throws IOException;
}
