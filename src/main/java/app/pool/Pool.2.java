package app.pool;

public class Pool extends Segment {

	public static class Slot
			implements
				Pool.ActionStepC {
		Model.Properties properties = new Model.Properties();

		public Slot() {
			properties.setWeight(0.0);
		}

		// The first target is not used here.
		public void configure(Source source, Target first, Target second) {
			// Only the second target is attached, under Constants.DEFAULT, which is also the key
			// selected at the end.
			source.attach(Constants.DEFAULT, second);
			properties.setMode((byte) 2);
			properties.setSource(source);
			// Selection happens after the source is stored in properties, so the stored source has
			// already been given the attached target.
			source.select(Constants.DEFAULT);
		}

		public Model.Properties getProperties() {
			return properties;
		}

		public void setProperties(Model.Properties properties) {
			this.properties = properties;
		}
	}

	public static class ActionStepG
			implements
				Pool.ActionStepC {
		private static final boolean enabled = false;
		private static final boolean ready = true;
		private static final boolean closed = false;
		private static final byte level = 1;

		private Node handle;
		private Object owner;
		private boolean flag;
		private double limit;

		public ActionStepG() {
			Node.Settings node = new Node.Settings();

			node.setPriority(level);
			node.setLevel(0.75);
			this.handle = new Node();
			this.handle.setHandle(node);
			this.owner = Constants.DEFAULT;
			this.flag = closed;
			// A limit of -1 marks the limit as not set; flag starts from the closed constant,
			// which is false.
			this.limit = -1;
		}
	}
}
