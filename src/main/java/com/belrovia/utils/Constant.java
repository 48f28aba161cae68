/*
 * Holds one shared compile-time integer constant, MAX_LENGTH, fixed at 500.
 */
package com.belrovia.utils;

public class Constant {
    public static final int MAX_LENGTH = 500;
}
