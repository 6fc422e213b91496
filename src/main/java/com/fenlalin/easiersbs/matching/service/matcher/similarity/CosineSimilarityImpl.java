/*
 * Scores two word lists by the cosine of the angle between their term-frequency vectors, which the
 * inherited counting and alignment steps build; an optional Levenshtein limit lets near-identical
 * words count as one term.
 */
package com.fenlalin.easiersbs.matching.service.matcher.similarity;

import com.fenlalin.easiersbs.matching.service.util.VectorUtil;

import java.util.List;
import java.util.Map;

/**
 * 
 * This implementation of the cosine similarity measure is based on a vector
 * counting the frequency of terms.
 * 
 */
public class CosineSimilarityImpl extends AbstractSimilarityMeasureImpl {

    public CosineSimilarityImpl() {
    }

    /**
     * @param levenshteinLimit tolerable difference between words used to for
     *            matching
     */
    public CosineSimilarityImpl(final int levenshteinLimit) {
        super.setLevenshteinLimit(levenshteinLimit);
    }

    @Override
    public double measureSimilarity(List<String> words1, List<String> words2) {
        // Either list being empty gives 0 before any counting or division takes place.
        if (words1.isEmpty() || words2.isEmpty()) {
            return 0;
        }
        Map<String, Integer> vectorMapFirst = countWordFrequency(words1);
        Map<String, Integer> vectorMapSecond = countWordFrequency(words2);

        DoubleVector vectors =
                getProperVectors(vectorMapFirst, vectorMapSecond);

        int[] vector1 = vectors.getVector1();
        int[] vector2 = vectors.getVector2();
        // Dot product over the product of magnitudes; counts are never negative, so the result
        // lies in 0..1. Example: [2,1] and [1,1] give 3/(√5·√2) ≈ 0.949.
        double similarity =
                VectorUtil.dotProduct(vector1, vector2)
                        / (VectorUtil.magnitude(vector1) * VectorUtil
                                .magnitude(vector2));
        logger.finest("Cosine similarity fully measured: " + similarity);
        return similarity;

    }
}
