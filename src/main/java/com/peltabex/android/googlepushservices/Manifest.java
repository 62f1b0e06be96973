/*
 * Exposes a single permission-name string constant for code in this package to reference.
 */
package com.peltabex.android.googlepushservices;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dsfishlabs.sacredlegends.permission.C2D_MESSAGE";
    }
}
