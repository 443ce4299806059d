package app.xml.lists;

/**
 * Hands topics to the listeners added to it, one dispatch method per kind of topic.
 */
interface X_R_L_Listener {
}
