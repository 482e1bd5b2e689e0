/*
 * Defines fixed integer identifiers for names, numbered consecutively from zero.
 */
package com.mirivex.generatedAPI;

public class BR {
    public static final int _all = 0;
    public static final int month = 1;
}
