/*
 * Exposes the app's declared permission name as a compile-time string constant.
 */
package com.branevan.mobile;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.branevan.mobile.permission.C2D_MESSAGE";
    }
}
