package app.pool;

/**
 * An entry of a log.
 */
interface LogEntry {
}
