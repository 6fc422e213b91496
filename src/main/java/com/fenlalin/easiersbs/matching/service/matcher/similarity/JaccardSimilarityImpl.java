/*
 * Scores two word lists with the extended Jaccard (Tanimoto) form on aligned term-frequency
 * vectors, so repeated words weigh more than they would in a set-based Jaccard.
 */
package com.fenlalin.easiersbs.matching.service.matcher.similarity;

import com.fenlalin.easiersbs.matching.service.util.VectorUtil;

import java.util.List;
import java.util.Map;

public class JaccardSimilarityImpl extends AbstractSimilarityMeasureImpl {

    public JaccardSimilarityImpl() {
    }

    /**
     * @param levenshteinLimit tolerable difference between words used to for
     *            matching
     */
    public JaccardSimilarityImpl(final int levenshteinLimit) {
        super.setLevenshteinLimit(levenshteinLimit);
    }

    @Override
    public double measureSimilarity(List<String> words1, List<String> words2) {
        if (words1.isEmpty() || words2.isEmpty()) {
            return 0;
        }
        Map<String, Integer> vectorMapFirst = countWordFrequency(words1);
        Map<String, Integer> vectorMapSecond = countWordFrequency(words2);
        DoubleVector vectors =
                getProperVectors(vectorMapFirst, vectorMapSecond);
        double denominator;
        double numerator =
                VectorUtil.dotProduct(vectors.getVector1(),
                        vectors.getVector2());
        // The denominator is |a|²+|b|²−a·b, which is never below a·b because |a|²+|b|² ≥ 2a·b, so
        // the result stays within 0..1. Example: [2,1,0] and [1,0,1] give a·b=2 and 5+2−2=5, so
        // 0.4.
        denominator =
                VectorUtil.dotProduct(vectors.getVector1(),
                        vectors.getVector1())
                        + VectorUtil.dotProduct(vectors.getVector2(),
                                vectors.getVector2()) - numerator;
        double similarity;
        // When both vectors are all zero the denominator is 0, and the score becomes 0 instead of
        // NaN.
        if (denominator == 0) {
            similarity = 0;
        } else {
            similarity = numerator / denominator;
        }

        logger.finest("Jaccard similarity fully measured: " + similarity);
        return similarity;
    }
}
