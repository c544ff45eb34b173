/*
 * Has one method, isEnabled, which never returns a value: throw null raises a NullPointerException
 * on every call.
 */
package app.util;

public class StubModel {

    public boolean isEnabled() {
        throw null;
    }
}
