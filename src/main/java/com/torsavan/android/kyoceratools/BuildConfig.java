package com.torsavan.android.kyoceratools;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
