/*
 * Exposes one permission-name string constant for classes in this package.
 */
package com.peltabex.android.analytics;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dsfishlabs.sacredlegends.permission.C2D_MESSAGE";
    }
}
