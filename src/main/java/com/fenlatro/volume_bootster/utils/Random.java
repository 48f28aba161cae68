/*
 * Gives random floats and ints from one generator that every instance shares.
 */
package com.fenlatro.volume_bootster.utils;

public class Random {
    private static final java.util.Random RANDOM = new java.util.Random();

    Random() {
    }

    /**
     * Argument order does not matter, e.g. (5, 2) gives 2 plus a value in [0, 3).
     */
    public float getRandom(float min, float max) {
        float mi = Math.min(min, max);
        float ma = Math.max(min, max);

        return mi + getRandom(ma - mi);
    }

    public float getRandom(float max) {
        return RANDOM.nextFloat() * max;
    }

    /**
     * Returns a value in [0, max); java.util.Random throws when max is zero or negative.
     */
    public int getRandom(int max) {
        return RANDOM.nextInt(max);
    }
}
