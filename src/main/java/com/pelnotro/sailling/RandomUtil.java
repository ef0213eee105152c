/*
 * Shared random source that yields 1, 2 or 3 for quarter positions.
 */
package com.pelnotro.sailling;

import java.util.Random;

public final class RandomUtil {
    private static final Random random = new Random();

    public static int randomQuarters() {
        // nextFloat in [0,1) times 3 plus 1 lies in [1,4); the cast truncates, e.g. 0.7 gives 3.1,
        // so 3.
        return (int) ((random.nextFloat() * 3.0f) + 1.0f);
    }
}
