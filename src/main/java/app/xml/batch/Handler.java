/*
 * Contract for two operations, handle and create, each given a Deduper.
 */
package app.xml.batch;

public interface Handler {
	
	public void handle(Deduper deduper);

	public void create(Deduper deduper);
	
}
