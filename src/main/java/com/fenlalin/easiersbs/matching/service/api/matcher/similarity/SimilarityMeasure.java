package com.fenlalin.easiersbs.matching.service.api.matcher.similarity;

import java.util.List;

/**
 * A similarity measure of two word lists, giving a value from 0 (nothing in
 * common) to 1 (the same words).
 */
public interface SimilarityMeasure {

    /**
     * @param words1
     * @param words2
     * @return the similarity of the two word lists
     */
    double measureSimilarity(List<String> words1, List<String> words2);

    /**
     * @param levenshteinLimit the Levenshtein distance up to which two words
     *            count as the same word, 0 for exact matches only
     */
    void setLevenshteinLimit(int levenshteinLimit);
}
