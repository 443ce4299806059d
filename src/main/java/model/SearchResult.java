package model;

/**
 * What a search step found.
 */
public interface SearchResult {
}
