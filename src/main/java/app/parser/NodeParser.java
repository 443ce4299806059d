package app.parser;

import app.state.Settings;
import app.state.State;
import app.state.StateException;
import app.xml.Config;
import app.xml.ElementInstantiationException;
import app.parser.XmlParseException;
import core.model.Element;
import org.w3c.dom.Node;

/**
 * NodeParser.
 */
public interface NodeParser {
    /**
     * getName.
     *
     * @return name of the parser.
     */
    String getName();

    /**
     * getText.
     *
     * @return text of the parser.
     */
    String getText();

    /**
     * getValue.
     *
     * @return value of the parser as string.
     */
    String getValue();

    /**
     * parse.
     *
     * @param element element to be filled
     * @param node    element or attribute node
     * @param config  parser configuration
     * @throws XmlParseException if the node cannot be parsed
     */
    void parse(final Element element, final Node node, final Config config) throws
            XmlParseException;

    /**
     * process.
     *
     * @param element  element to be processed
     * @param state    current state
     * @param settings current state settings
     * @throws StateException if the element cannot be processed
     */
    void process(final Element element, final State state, final Settings settings) throws
            StateException;

    /**
     * apply.
     *
     * @param element  element to be applied
     * @param state    current state
     * @param settings current state settings
     */
    void apply(final Element element, final State state, final Settings settings);

    /**
     * getType.
     *
     * @return element class handled by the node parser.
     */
    Class getType();

    /**
     * accepts.
     *
     * @param element  element to be checked
     * @param settings current state settings
     * @return if the element is accepted with the given settings.
     */
    boolean accepts(final Element element, final Settings settings);

    /**
     * isValid.
     *
     * @param node   node to be checked
     * @param config parser configuration
     * @return if the NodeParser is applicable to the node.
     */
    boolean isValid(final Node node, final Config config);

    /**
     * parseNode.
     *
     * @param n      node to be parsed
     * @param config parser configuration
     * @return element built from the node
     * @throws ElementInstantiationException if the element cannot be created
     * @throws XmlParseException             if the node cannot be parsed
     */
    Element parseNode(final Node n, final Config config) throws
            ElementInstantiationException, XmlParseException;


}
