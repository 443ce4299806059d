/*
 * A single method that runs a task over the given batch source.
 */
package buffer;

public interface BatchTask {
	void run(BatchSource source);
}
