package app.geometry2;

import java.io.IOException;

import graph.base.Node;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;

/**
 * GML encoder for a node. Writes the node's id and label text and hands the
 * "graphics" and "LabelGraphics" sections to nested encoders.
 */
public class LabelPanel implements ObjectEncoder
{
	/**
	 * Create an encoder without nested encoders.
	 */
	public LabelPanel ()
	{
		// Without nested encoders only the id and label attributes are written.
		this (null, null);
	}

	/**
	 * Create an encoder with the given nested encoders.
	 * @param graphics encoder for the "graphics" section, may be null
	 * @param text encoder for each "LabelGraphics" section, may be null
	 */
	public LabelPanel (ObjectEncoder graphics, ObjectEncoder text)
	{
		this.graphics = graphics;
		labelGraphics = text;
	}

	/**
	 * Write the given node to the GML writer.
	 * @param o node to encode
	 * @param writer target writer
	 */
	@Override
	public void encode (Object o, GmlWriter writer) throws IOException
	{
		boolean stop = GuardFlags.stop;
		Node node = (Node) o;
		// The node's graph must be a ViewGraph, because the realizer holding the label text and
		// label list comes from it.
		NodeRealizer realizer = ((ViewGraph) node.graph ()).getRealizer (node);
		writer.addAttribute ("id", node.index ());
		writer.addStringAttribute ("label", realizer.getLabelText ());
		if (graphics !=  null)
		{
			// The nested encoder writes between begin and end, so its attributes land inside this
			// section.
			writer.beginSection ("graphics");
			graphics.encode (realizer, writer);
			writer.endSection ();
		}
		if (labelGraphics !=  null)
		{
			// one "LabelGraphics" section per label of the realizer
			int i = 0;
			do
			{
				// The bound is checked before writing, so a realizer with no labels produces no
				// "LabelGraphics" section. Returning is safe because nothing follows the loop.
				if (i >= realizer.labelCount ())
					return;
				writer.beginSection ("LabelGraphics");
				labelGraphics.encode (realizer.getLabel (i), writer);
				writer.endSection ();
				i++;
			} while (!stop);
		}
	}

	/**
	 * Get the label graphics encoder.
	 * @return label graphics encoder
	 */
	public ObjectEncoder getLabelGraphics ()
	{
		return labelGraphics;
	}

	/**
	 * Set the label graphics encoder.
	 * @param text new label graphics encoder
	 */
	public void setLabelGraphics (ObjectEncoder text)
	{
		labelGraphics = text;
	}

	/**
	 * Get the graphics encoder.
	 * @return graphics encoder
	 */
	public ObjectEncoder getGraphics ()
	{
		return graphics;
	}

	/**
	 * Set the graphics encoder.
	 * @param graphics new graphics encoder
	 */
	public void setGraphics (ObjectEncoder graphics)
	{
		this.graphics = graphics;
	}

	/**
	 * Encoder for the "graphics" section.
	 */
	private ObjectEncoder graphics;

	/**
	 * Encoder for each "LabelGraphics" section.
	 */
	private ObjectEncoder labelGraphics;
}
