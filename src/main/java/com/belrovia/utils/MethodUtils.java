package com.belrovia.utils;

public class MethodUtils {

    /**
     * True for an empty array too.
     */
    public static boolean allElementsAreZero(byte[] bytes) {
        for (byte b : bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }
}
