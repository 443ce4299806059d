package scoring;

/**
 * Gives a key its score.
 */
interface Scorable {
    /**
     * Key fields are final, so scoring cannot change the key.
     */
    double score(Key key);
}
