/*
 * Small helpers for integer vectors and boxed arrays; SimilarityUtil uses average to combine child
 * scores.
 */
package com.fenlalin.easiersbs.matching.service.util;

public class VectorUtil {

  public static double magnitude(int[] vector) {
    return Math.sqrt(dotProduct(vector, vector));
  }

  public static int dotProduct(int[] vector1, int[] vector2) {
    // Mismatched lengths yield 0 instead of throwing.
    if (vector1.length != vector2.length) {
      return 0;
    }

    int product = 0;

    for (int i = 0; i < vector1.length; i++) {
      product += (vector1[i] * vector2[i]);
    }

    return product;
  }

  public static double[] normalize(int[] vector) {
    double[] normalizedVector = new double[vector.length];
    // An all-zero vector has magnitude 0, so each entry becomes 0/0.0, which is NaN.
    double magnitude = magnitude(vector);

    for (int i = 0; i < vector.length; i++) {
      normalizedVector[i] = vector[i] / magnitude;
    }

    return normalizedVector;
  }
  
  public static double average(Double[] vector) {
    // Empty input gives 0 rather than dividing by zero.
    if (vector.length == 0) {
      return 0D;
    }

    double sum = 0;

    for (double e : vector) {
      sum += e;
    }
    return sum / vector.length;
  }
  
  public static int max(Integer[] vector) {
    // Starting at 0 makes an empty or all-negative array return 0.
    int max = 0;

    for (int e: vector) {
      max = Math.max(e, max);
    }
    return max;
  }
  
}
