/*
 * Declares a contract for applying, selecting, resetting, creating and clearing Binding instances.
 */
package app.layout;

import app.binding.Binding;

public interface NodeFaces {
  String NODE_FACES_KEY = "y.layout.orthogonal.general.NodeSplitter.NODE_FACES";

  void apply(Binding binding);

  void select(int index);

  void reset();

  Binding create();

  void clear();
}
