package chain;

public interface StringSink {
	void write(Target target, int position);

	int read(Target target);
}
