package com.fenlalin.easiersbs.matching.service.matcher.similarity;

/**
 * Two word count vectors of the same length, index i counting the same word in
 * both.
 */
public class DoubleVector {

    private final int[] vector1;

    private final int[] vector2;

    public DoubleVector(final int[] vector1, final int[] vector2) {
        this.vector1 = vector1;
        this.vector2 = vector2;
    }

    public int[] getVector1() {
        return vector1;
    }

    public int[] getVector2() {
        return vector2;
    }

    /**
     * Both arrays are kept as given, not copied. length() reads only vector1, so the two lengths
     * must agree.
     */
    public int length() {
        return vector1.length;
    }
}
