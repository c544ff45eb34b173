/*
 * Holds a single shared Boolean constant whose value is false.
 */
package app.core;

/**
 * Constants values
 */

public final class Constants {

    public static final Boolean FALSE_FLAG = false;
}
