/*
 * Wraps one boolean that is set at construction and only read afterwards.
 */
package app.util;

public class FlagHolder {
    private boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
