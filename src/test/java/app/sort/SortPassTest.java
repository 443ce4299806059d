package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SortPassTest {

    @AfterEach
    void clearFlag() {
        Guard.skip = false;
    }

    @Test
    void processEndsWhenSkipIsSetOnAnEntryWithNodes() {
        SortPass pass = new SortPass();
        pass.entries.add(new Slot(new Node(new Deduper(), null)));
        pass.entries.add(new Slot(new Node("owner", null)));
        Guard.skip = true;
        assertTimeoutPreemptively(Duration.ofSeconds(2), () -> pass.process(() -> 2, null));
    }
}
