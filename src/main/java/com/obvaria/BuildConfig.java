package com.obvaria;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
