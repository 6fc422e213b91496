/*
 * Checks VectorUtil's arithmetic on small integer vectors and its fallbacks for mismatched, empty
 * and all-negative input.
 */
package com.fenlalin.easiersbs.matching.service.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VectorUtilTest {

  @Test
  public void vectorOperations() {
    assertEquals(5, VectorUtil.magnitude(new int[] {3, 4}), 1e-9);
    // 1·3 + 2·4 = 11.
    assertEquals(11, VectorUtil.dotProduct(new int[] {1, 2}, new int[] {3, 4}));
    // Each entry is divided by the magnitude 5.
    assertArrayEquals(new double[] {0.6, 0.8}, VectorUtil.normalize(new int[] {3, 4}), 1e-9);
    assertEquals(1.5, VectorUtil.average(new Double[] {1.0, 2.0}), 1e-9);
    assertEquals(7, VectorUtil.max(new Integer[] {3, 7, 2}));
  }

  @Test
  public void edgeCases() {
    // Vectors of different lengths give 0 rather than failing.
    assertEquals(0, VectorUtil.dotProduct(new int[] {1, 2}, new int[] {1}));
    assertEquals(0, VectorUtil.average(new Double[0]), 0);
    // An all-negative array gives 0, so the result does not drop below 0 here.
    assertEquals(0, VectorUtil.max(new Integer[] {-3, -1}));
  }
}
