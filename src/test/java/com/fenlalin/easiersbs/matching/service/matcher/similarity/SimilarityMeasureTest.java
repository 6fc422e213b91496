/*
 * Checks the word-list similarity measures against hand-worked vectors. Each list becomes word
 * counts, close words may share one count, and the measures compare the resulting vectors. The
 * helper always puts two copies of "service" on the first side, which gives that word the count 2,
 * so most cases compare [2,0] with the second list's counts.
 */
package com.fenlalin.easiersbs.matching.service.matcher.similarity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenlalin.easiersbs.matching.service.api.matcher.similarity.SimilarityMeasure;
import com.fenlalin.easiersbs.matching.service.util.VectorUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SimilarityMeasureTest {

    private static final List<String> TWO_SERVICES = List.of("service", "service");

    @Test
    public void measuresGiveTheWorkedValues() {
        // [2,0] against [1,1]
        final List<String> serviceOrder = List.of("service", "order");
        // Cosine: the dot product 2 over the magnitudes 2 and √2 gives 0.707.
        assertEquals(0.707, measure(new CosineSimilarityImpl(), serviceOrder), 1e-3);
        // Dice: twice the dot product 2, over the squared magnitudes 4 + 2, gives 4/6 = 0.667.
        assertEquals(0.667, measure(new DiceSimilarityImpl(), serviceOrder), 1e-3);
        // Jaccard: the dot product 2 over 4 + 2 − 2 gives 0.5.
        assertEquals(0.5, measure(new JaccardSimilarityImpl(), serviceOrder), 1e-9);
        final SimilarityMeasure jensenShannon = new JensenShannonSimilarityImpl();
        // Identical lists score 1 under Jensen-Shannon.
        assertEquals(1, jensenShannon.measureSimilarity(serviceOrder, serviceOrder), 1e-9);
        // [2,0] against [0,1]: divergences 2 ln 2 and ln 2 from the midpoint [1,0.5]
        assertEquals(1 - 1.5 * Math.log(2) / 3.4, measure(jensenShannon, List.of("order")), 1e-9);
        // A far more lopsided pair, nine copies of "service" against one "order", is expected to
        // give exactly 0.
        assertEquals(0, jensenShannon.measureSimilarity(Collections.nCopies(9, "service"),
                List.of("order")), 0);
        for (final SimilarityMeasure measure : List.of(new CosineSimilarityImpl(),
                new DiceSimilarityImpl(), new JaccardSimilarityImpl(), jensenShannon)) {
            // An empty list on either side scores exactly 0 for every measure.
            assertEquals(0, measure(measure, Collections.<String>emptyList()), 0);
            assertEquals(0, measure.measureSimilarity(Collections.<String>emptyList(),
                    TWO_SERVICES), 0);
        }
    }

    /**
     * Always compares the two-service fixture, as the first list, with the given words.
     */
    private static double measure(final SimilarityMeasure measure, final List<String> words) {
        return measure.measureSimilarity(TWO_SERVICES, words);
    }

    @Test
    public void levenshteinLimitGroupsCloseWords() {
        final List<String> servicesOrder = List.of("services", "order");
        final SimilarityMeasure measure = new JaccardSimilarityImpl();
        // With no limit set, "services" and "service" are separate dimensions, so [2,0,0] against
        // [0,1,1] has no overlap.
        assertEquals(0, measure(measure, servicesOrder), 0);
        measure.setLevenshteinLimit(1);
        // A limit of 1 folds "services" into "service", giving [2,0] against [1,1] and a Jaccard
        // score of 2/4.
        assertEquals(0.5, measure(measure, servicesOrder), 1e-9);
        // The limit is capped at 2, so words three edits apart stay apart.
        measure.setLevenshteinLimit(5);
        assertEquals(0, measure.measureSimilarity(List.of("abcdef"), List.of("abcxyz")), 0);
        // Two edits fall within the cap, so the words share one dimension and score 1.
        assertEquals(1, measure.measureSimilarity(List.of("abcdef"), List.of("abcdxy")), 1e-9);
    }

    @Test
    public void wordFrequencyGroupsOnlyMidLengthWords() {
        // Built with 1, the measure counts "services" under the first word seen, "service", while
        // the short pair cat/cap and the long pair registration/registrations stay separate within
        // one list.
        final CosineSimilarityImpl measure = new CosineSimilarityImpl(1);
        assertEquals(Map.of("service", 3, "order", 1),
                measure.countWordFrequency(List.of("service", "services", "order", "service")));
        assertEquals(Map.of("cat", 1, "cap", 1), measure.countWordFrequency(List.of("cat", "cap")));
        assertEquals(Map.of("registration", 1, "registrations", 1),
                measure.countWordFrequency(List.of("registration", "registrations")));
    }

    @Test
    public void closeWordsAcrossListsShareTheFirstListsDimension() {
        final CosineSimilarityImpl measure = new CosineSimilarityImpl(1);
        // Short words are grouped across the lists, long ones only when equal.
        DoubleVector vectors = measure.getProperVectors(Map.of("cat", 1), Map.of("cap", 2));
        assertArrayEquals(new int[] {1}, vectors.getVector1());
        assertArrayEquals(new int[] {2}, vectors.getVector2());
        vectors = measure.getProperVectors(Map.of("registration", 1), Map.of("registrations", 1));
        // The long pair stays on two dimensions with no overlap, so its dot product is 0.
        assertEquals(2, vectors.length());
        assertEquals(0, VectorUtil.dotProduct(vectors.getVector1(), vectors.getVector2()));
        // An exact match keeps its own count, whether a close first word comes after it or a
        // close second word comes before it: [1,0] against [1,1], [1,1] against [2,1].
        assertEquals(Math.sqrt(0.5), measure.measureSimilarity(List.of("cat", "car"),
                List.of("car")), 1e-9);
        // For the first pair, the dot product 1 over the magnitudes 1 and √2 gives √0.5; here, the
        // dot product 3 over √2 and √5 gives 3/√10.
        assertEquals(3 / Math.sqrt(10), measure.measureSimilarity(List.of("cat", "dog"),
                List.of("bat", "cat", "dog")), 1e-9);
    }
}
