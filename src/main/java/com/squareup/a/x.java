/*
 * Precondition helpers: checkNotNull(null, "tag") throws NullPointerException "tag == null", and
 * checkArgument(false, msg) throws IllegalArgumentException(msg).
 */
package com.squareup.a;

/** Common precondition checks. */
final class x {
    private x() {
    }

    static void checkNotNull(Object o, String name) {
        if (o == null) throw new NullPointerException(name + " == null");
    }

    static void checkArgument(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
