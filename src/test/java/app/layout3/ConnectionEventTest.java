package app.layout3;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConnectionEventTest {

    @Test
    void connectionEventCarriesItsManagerTypeAndPayload() {
        ConnectionManager manager = new ConnectionManager(null);
        core.batch.BatchAdapter payload = new core.batch.BatchAdapter() {};
        ConnectionEvent e = new ConnectionEvent(manager, ConnectionEvent.TYPE_3, payload, "d");
        assertSame(manager, e.getConnectionManager());
        assertEquals(3, e.getType());
        assertSame(payload, e.getBatchAdapter());
        assertEquals("d", e.getDetail());

        ConnectionEvent other = new ConnectionEvent(manager, ConnectionEvent.TYPE_11, (Object) "p", null);
        assertNull(other.getBatchAdapter());
        assertEquals("p", other.getPayload());
    }
}
