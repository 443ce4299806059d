/*
 * Declares the contract a handler fulfils for DOM nodes: testing a node and attribute with
 * matches, building a Component with create, and visiting or applying a Binding to a component
 * within a Scope.
 */
package app.parser;

import app.binding.Binding;
import app.binding.BindingException;
import app.binding.Scope;
import app.xml.Attribute;
import app.xml.CreationException;
import app.xml.parse.ParseException;
import core.model.Component;
import org.w3c.dom.Node;

public interface NodeHandler {

    String getText();

    String getName();

    String getValue();

    Class getType();

    void visit(Component component, Node node, Attribute attribute) throws ParseException;

    /**
     * Only this binding-side method declares BindingException; the other visit overload declares
     * no checked exception.
     */
    void apply(Component component, Binding binding, Scope scope) throws BindingException;

    void visit(Component component, Binding binding, Scope scope);

    boolean accept(Component component, Scope scope);

    boolean matches(Node node, Attribute attribute);

    /**
     * Creation can fail with either a CreationException or a ParseException.
     */
    Component create(Node node, Attribute attribute) throws CreationException, ParseException;
}
