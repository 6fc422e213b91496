/*
 * Turns the Jensen-Shannon divergence between two aligned term-frequency vectors into a
 * similarity. Each vector is compared with their average, the two divergences are averaged, and
 * the result is scaled, subtracted from 1 and floored at 0.
 */
package com.fenlalin.easiersbs.matching.service.matcher.similarity;

import java.util.List;
import java.util.Map;

public class JensenShannonSimilarityImpl extends AbstractSimilarityMeasureImpl {

    public JensenShannonSimilarityImpl() {
    }

    /**
     * @param levenshteinLimit tolerable difference between words used to for
     *            matching
     */
    public JensenShannonSimilarityImpl(final int levenshteinLimit) {
        super.setLevenshteinLimit(levenshteinLimit);
    }

    @Override
    public double measureSimilarity(final List<String> words1,
            final List<String> words2) {
        if (words1.isEmpty() || words2.isEmpty()) {
            return 0;
        }
        final Map<String, Integer> vectorMapFirst = countWordFrequency(words1);
        final Map<String, Integer> vectorMapSecond =
                countWordFrequency(words2);

        final DoubleVector vectors =
                getProperVectors(vectorMapFirst, vectorMapSecond);
        // The midpoint vector m holds the mean count for each term and is non-zero wherever either
        // vector is non-zero.
        final double[] averageProbabilityDistribution =
                new double[vectors.length()];
        for (int i = 0; i < averageProbabilityDistribution.length; i++) {
            averageProbabilityDistribution[i] =
                    (vectors.getVector1()[i] + vectors.getVector2()[i]) / 2.;
        }
        // Identical vectors make m equal to each of them, so both divergences and the distance are
        // 0 and the similarity is 1.
        double distance =
                (kullbackLieblerDivergence(vectors.getVector1(),
                        averageProbabilityDistribution) + kullbackLieblerDivergence(
                        vectors.getVector2(), averageProbabilityDistribution)) / 2;
        // Example: [1,0] and [0,1] give m=[0.5,0.5] and a divergence of ln 2 ≈ 0.693 on each side,
        // so the similarity is 1−0.693/3.4 ≈ 0.796. A larger distance would drop below 0, which
        // the floor below prevents.
        double similarity = 1 - distance / 3.400;
        if (similarity < 0) {
            similarity = 0;
        }
        logger.finest("Jensen-Shannon similarity fully measured: "
                + similarity);
        return similarity;
    }

    /**
     * Counts the Kullback-Liebler Divergence of two vectors, i.e. probability
     * distributions. Entries with a 0 value in either vector are skipped.
     * 
     * @param vector
     * @param probability
     * @return the divergence
     */
    private double kullbackLieblerDivergence(final int[] vector,
            final double[] probability) {
        double distance = 0;
        for (int i = 0; i < vector.length; i++) {
            // Each term adds v·ln(v/m), written as two logarithms. Zero entries are skipped
            // because ln 0 is undefined and such terms add nothing.
            if (vector[i] != 0 && probability[i] != 0) {
                distance +=
                        vector[i] * Math.log(vector[i]) - vector[i]
                                * Math.log(probability[i]);
            }
        }
        return distance;
    }
}
