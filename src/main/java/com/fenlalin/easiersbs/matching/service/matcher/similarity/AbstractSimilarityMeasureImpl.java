package com.fenlalin.easiersbs.matching.service.matcher.similarity;

import com.fenlalin.easiersbs.matching.service.api.matcher.similarity.SimilarityMeasure;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

/**
 * This class provides general methods useful for the mesaures implementation.
 */
public abstract class AbstractSimilarityMeasureImpl implements
        SimilarityMeasure {

    protected static Logger logger = Logger.getLogger(AbstractSimilarityMeasureImpl.class.getName());

    /**
     * Zero turns off fuzzy word grouping. The setter caps the value at 2, and negative values act
     * like zero because every check uses "> 0".
     */
    private int levenshteinLimit = 0;

    /**
     * Counts the frequency of the words inside the list, if levenshteinLimit is
     * >0, the method also antcipates the proper similarity measuring by
     * representing words with a small Levenshtein distance by means of one word
     * and counting their presence in the vector map.
     * 
     * @param words
     * @return the word frequencies
     */
    protected Map<String, Integer> countWordFrequency(final List<String> words) {
        final Map<String, Integer> vectorMap =
                new HashMap<String, Integer>();
        // Exact repeats only increment their own key. Only a word not yet stored is compared
        // against the stored keys.
        for (final String word : words) {
            if (vectorMap.containsKey(word)) {
                vectorMap.put(word, vectorMap.get(word) + 1);
            } else {
                boolean closeWordsFound = false;
                // Fuzzy grouping applies only to words of 4 to 11 characters. Shorter and longer
                // words count only as exact matches.
                if (levenshteinLimit > 0 && word.length() > 3
                        && word.length() < 12) {
                    for (String currentWord : vectorMap.keySet()) {
                        // The length difference is a lower bound on the Levenshtein distance, so
                        // this cheap test skips the distance computation for pairs that cannot be
                        // close enough.
                        if (Math.abs(currentWord.length() - word.length()) <= levenshteinLimit
                                && StringUtils.getLevenshteinDistance(
                                        currentWord, word) <= levenshteinLimit) {
                            // Replacing the value of an existing key is not a structural change,
                            // so the keySet iteration goes on. A word close to several keys adds
                            // one to each of them and is not stored itself.
                            vectorMap.put(currentWord,
                                    vectorMap.get(currentWord) + 1);
                            closeWordsFound = true;
                        }
                    }
                }
                if (!closeWordsFound) {
                    vectorMap.put(word, 1);
                }
            }
        }
        return vectorMap;
    }

    /**
     * Create vectors having the same lenght.
     * 
     * @param firstVectorMap
     * @param secondVectorMap
     * @return the created vectors.
     */
    protected DoubleVector getProperVectors(
            final Map<String, Integer> firstVectorMap,
            final Map<String, Integer> secondVectorMap) {
        final Set<String> properWords = new HashSet<String>();
        Map<String, String> closeWords = null;
        for (final String word : firstVectorMap.keySet()) {
            properWords.add(word);
        }
        if (levenshteinLimit > 0) {
            // Second-map words mapped to a first-map word get no dimension of their own. Their
            // counts are added to that word's entry below. Example with limit 1: first
            // {service=2}, second {services=1, order=1} gives the dimensions service and order,
            // with vectors [2,0] and [1,1].
            closeWords =
                    getCloseWords(firstVectorMap.keySet(),
                            secondVectorMap.keySet());
            for (final String word : secondVectorMap.keySet()) {
                if (!closeWords.containsKey(word)) {
                    properWords.add(word);
                }
            }
        } else {
            for (final String word : secondVectorMap.keySet()) {
                properWords.add(word);
            }
        }
        // Both arrays follow the single iteration order of properWords, so index i names the same
        // word in both vectors.
        final int[] properCountsFirst = new int[properWords.size()];
        final int[] properCountsSecond = new int[properWords.size()];
        int i = 0;
        for (final String word : properWords) {
            if (firstVectorMap.containsKey(word)) {
                properCountsFirst[i] = firstVectorMap.get(word);
            } else {
                properCountsFirst[i] = 0;
            }
            // closeWords is non-null here only because the limit test comes first and
            // short-circuits.
            if (levenshteinLimit > 0 && closeWords.containsValue(word)) {
                for (Map.Entry<String, String> pair : closeWords.entrySet()) {
                    if (pair.getValue().equals(word)) {
                        properCountsSecond[i] +=
                                secondVectorMap.get(pair.getKey());
                    }
                }
            } else {
                if (secondVectorMap.containsKey(word)) {
                    properCountsSecond[i] = secondVectorMap.get(word);
                } else {
                    properCountsSecond[i] = 0;
                }
            }
            i++;
        }
        return new DoubleVector(properCountsFirst, properCountsSecond);
    }

    /**
     * Finds the words of the second set that are equal or close to words of
     * the first set.
     * 
     * @param firstVector
     * @param secondVector
     * @return a map containing a key from the second vector representing a word
     *         from the first vector to be grouped and a value being as the
     *         similar word from the first vector.
     */
    private Map<String, String> getCloseWords(final Set<String> firstVector,
            final Set<String> secondVector) {
        final Map<String, String> matchedWords = new HashMap<String, String>();
        for (final String wordFirst : firstVector) {
            // The exact match is mapped first, so a fuzzy match that ends the scan cannot skip it.
            if (secondVector.contains(wordFirst)) {
                matchedWords.put(wordFirst, wordFirst);
            }
            for (final String wordSecond : secondVector) {
                if (wordFirst.equals(wordSecond)) {
                    matchedWords.put(wordSecond, wordFirst);
                } else {
                    // Unlike countWordFrequency, this has no lower length bound. Words of 12 or
                    // more characters match only exactly.
                    if (wordFirst.length() < 12 && wordSecond.length() < 12) {
                        // A second word that is also a first word keeps its exact mapping.
                        if (!firstVector.contains(wordSecond)
                                && Math.abs(wordFirst.length() - wordSecond.length()) <= levenshteinLimit
                                && StringUtils.getLevenshteinDistance(wordFirst,
                                        wordSecond) <= levenshteinLimit) {
                            // If a second word is close to several first words, the last first
                            // word visited keeps the mapping.
                            matchedWords.put(wordSecond, wordFirst);
                            // After the first fuzzy match, the scan of the remaining second words
                            // for this first word stops. Exact matches do not stop it.
                            break;
                        }
                    }
                }
            }
        }
        return matchedWords;
    }

    public int getLevenshteinLimit() {
        return levenshteinLimit;
    }

    @Override
    public void setLevenshteinLimit(final int levenshteinLimit) {
        // Limits above 2 are reduced to 2.
        if (levenshteinLimit > 2) {
            this.levenshteinLimit = 2;
        } else {
            this.levenshteinLimit = levenshteinLimit;
        }
    }
}
