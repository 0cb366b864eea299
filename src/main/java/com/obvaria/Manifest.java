/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.obvaria;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.obvaria.permission.C2D_MESSAGE";
    }
}
