package app.binding;

import core.model.Binding;

/**
 * Binding operations between {@link Binding} objects and {@link Tag} keys.
 * 
 */
public interface Bindings
{
    /**
     * @param target element for binding
     * @param source collection of source objects.
     */
    void bindOne(Binding target,
            Binding[] source);

    /**
     * @param targets elements for binding
     * @param source source object.
     */
    void bindMany(Binding[] targets,
            Binding source);

    /**
     * @param target element for binding
     * @param tags tags.
     * @param values second set of tags.
     */
    void bindTags(Binding target,
            Tag[] tags,
            Tag[] values);

    /**
     * @param target element for binding
     * @param tags tags.
     * @param values second set of tags.
     */
    void bindNew(Binding target,
            Tag[] tags,
            Tag[] values);
}
