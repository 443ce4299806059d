package app.layout;

/**
 * Declares no members, so only the implicit public no-argument constructor exists.
 */
public class ForceLayout {

}
