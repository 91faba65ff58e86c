package net.welvitro.miupdater;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
