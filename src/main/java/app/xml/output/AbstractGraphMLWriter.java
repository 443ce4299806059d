/*
 * Base for GraphML key writers: it collects the key's XML attributes (attr.type, attr.name,
 * attr.uri, for), an optional forced default value and a set of scopes the key applies to.
 * Subclasses supply readElement, which extracts a value from an item, and writeElement, which
 * serializes a value. writeValue chains the two for the context's current item. isDefaultValue
 * lets callers skip items that are out of scope or whose value equals the forced default.
 * writeDefault emits that default inside a "default" element.
 */
package app.xml.output;

import app.output.WriteContext;
import app.xml.KeyScope;
import app.xml.KeyType;
import app.xml.XmlException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class AbstractGraphMLWriter implements XmlWritable, XmlSerializable {
    /**
     * The forced default value; setValue also sets forced, so even a null value counts as a real
     * default.
     */
    private Object value;
    private boolean forced;
    private Depth depth = Depth.DEFAULT;
    private final Collection attributes = new ArrayList();
    private final Collection namespaces = new ArrayList();

    private KeyScope scope;
    private Set scopes;
    private boolean useDefaultNamespace = true;

    public KeyScope getScope() {
        return scope;
    }

    /**
     * Appends a "for" attribute unless the scope is DEFAULT, but leaves the scopes set that
     * isInScope checks untouched.
     */
    public void setScope(KeyScope scope) {
        this.scope = scope;
        addFor(scope);
    }

    protected AbstractGraphMLWriter() {

    }

    /**
     * Attributes are appended in the order type, name, for; a NONE type, null or empty name, or
     * DEFAULT scope contributes nothing.
     */
    protected AbstractGraphMLWriter(String key, KeyScope scope, KeyType type) {
        addType(type);
        addName(key);
        addFor(scope);
        this.scope = scope;
        // A DEFAULT-scoped key is limited to the DEFAULT scope here, while any other scope leaves
        // scopes null until getScopes() fills in ALL.
        if (scope == KeyScope.DEFAULT) {
            scopes = new HashSet();
            scopes.add(KeyScope.DEFAULT);
        }
    }

    /**
     * Without a scope (no-arg constructor and no setScope call) the writer is never registered.
     */
    public void register(KeyRegistry registry) throws XmlException {
        if (scope != null) {
            registry.register(this, scope);
        }
    }

    public void addName(String attributeName) {
        if (attributeName != null && attributeName.length() > 0) {
            attributes.add(new XmlAttribute("attr.name", null, attributeName));
        }
    }

    public void addUri(String namespace) {
        if (namespace != null && namespace.length() > 0) {
            attributes.add(new XmlAttribute("attr.uri", "http://www.yworks.com/xml/yfiles-common/2.0", namespace));
        }
    }

    public void addType(KeyType type) {
        if (type != KeyType.NONE) {
            // Locale.US keeps the lowercasing independent of the default locale, where for example
            // Turkish rules would change the letter I.
            attributes.add(new XmlAttribute("attr.type", null, type.toString().toLowerCase(Locale.US)));
        }
    }

    public void addFor(KeyScope forScope) {
        if (forScope != KeyScope.DEFAULT) {
            attributes.add(new XmlAttribute("for", null, forScope.toString().toLowerCase(Locale.US)));
        }
    }

    protected abstract void writeElement(WriteContext context, Object object) throws XmlException;

    protected abstract Object readElement(WriteContext context, Object object) throws XmlException;

    protected void setForced(boolean forced) {
        this.forced = forced;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.forced = true;
        this.value = value;
    }

    public boolean isForced() {
        return forced;
    }

    public Depth getDepth() {
        return depth;
    }

    public void setDepth(Depth depth) {
        this.depth = depth;
    }

    public Collection getAttributes() {
        return attributes;
    }

    public Collection getNamespaces() {
        return namespaces;
    }

    // True when nothing needs to be written for the current item: it is out of scope,
    // or its value matches the forced default value.
    public boolean isDefaultValue(WriteContext context) throws XmlException {
        if (!isInScope(context)) {
            return true;
        }

        // Without a forced default nothing can match, so every in-scope item is reported as
        // non-default.
        if (!isForced()) {
            return false;
        }

        Object object = context.getCurrentItem();
        Object defaultValue = getValue();
        Object readValue = readElement(context, object);

        // A null read value matches only a null default, so after setValue(null) an item reading
        // null is skipped.
        if (readValue == null) {
            return defaultValue == null;
        } else {
            return readValue.equals(defaultValue);
        }
    }

    protected boolean isInScope(WriteContext context) {
        // A null scope set, or one holding ALL, accepts every scope; otherwise the current key scope
        // from the context must be in the set.
        if (scopes != null && !scopes.contains(KeyScope.ALL)) {
            KeyScope currentKeyScope = (KeyScope) context.getProperty("y.io.graphml.output.SerializationProperties.CURRENT_KEY_SCOPE");
            return scopes.contains(currentKeyScope);
        }
        return true;
    }

    public Set getScopes() {
        // Filling in ALL here makes isInScope accept every scope from this point on.
        if (scopes == null) {
            scopes = new HashSet();
            scopes.add(KeyScope.ALL);
        }

        return scopes;
    }

    public void setScopes(Set scopes) {
        // Null is rejected because isInScope would treat a null set as accepting every scope.
        if (scopes == null) {
            throw new IllegalArgumentException("value must not be null");
        }

        this.scopes = scopes;
    }

    public void writeValue(WriteContext context) throws XmlException {
        // The value read from the current item goes straight into writeElement, so the two
        // subclass methods must agree on its type.
        writeElement(context, readElement(context, context.getCurrentItem()));
    }

    // Writes the forced value as the key's "default" element.
    public void writeDefault(WriteContext context) throws XmlException {
        // Both conditions are needed: a forced value with useDefaultNamespace turned off writes no
        // "default" element.
        if (isForced() && isUseDefaultNamespace()) {
            context.getWriter().writeStartElement("default", "http://graphml.graphdrawing.org/xmlns");
            writeElement(context, getValue());
            context.getWriter().writeEndElement();
        }
    }

    public void setUseDefaultNamespace(boolean useDefaultNamespace) {
        this.useDefaultNamespace = useDefaultNamespace;
    }

    public boolean isUseDefaultNamespace() {
        return useDefaultNamespace;
    }
}
