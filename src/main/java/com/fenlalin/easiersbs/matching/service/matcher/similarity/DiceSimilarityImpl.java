/*
 * Scores two word lists with Dice's coefficient over which aligned terms are present, ignoring how
 * often each occurs; counting and alignment come from the inherited helpers.
 */
package com.fenlalin.easiersbs.matching.service.matcher.similarity;

import java.util.List;
import java.util.Map;

public class DiceSimilarityImpl extends AbstractSimilarityMeasureImpl {

    public DiceSimilarityImpl() {
    }

    /**
     * @param levenshteinLimit tolerable difference between words used to for
     *            matching
     */
    public DiceSimilarityImpl(final int levenshteinLimit) {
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
        int intersectionParameter = 0;
        int denominatorFirst = 0;
        int denominatorSecond = 0;
        for (int i = 0; i < vectors.length(); i++) {
            // Each slot is one term. A term present in both lists raises all three counters, a
            // slot whose first entry is non-zero raises only the first, and any other slot raises
            // only the second. Example: {a,b} against {b,c} gives intersection 1 and denominators
            // 2 and 2.
            if (vectors.getVector1()[i] != 0 && vectors.getVector2()[i] != 0) {
                intersectionParameter++;
                denominatorFirst++;
                denominatorSecond++;
            } else if (vectors.getVector1()[i] != 0) {
                denominatorFirst++;
            } else {
                denominatorSecond++;
            }
        }
        // The cast makes the division floating point, so the example gives 2·1/4 = 0.5.
        final double similarity =
                2 * intersectionParameter
                        / (double) (denominatorFirst + denominatorSecond);
        logger.finest("Dice's Coefficient similarity fully measured: "
                + similarity);
        return similarity;
    }
}
