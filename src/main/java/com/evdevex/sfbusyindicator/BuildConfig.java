package com.evdevex.sfbusyindicator;

public final class BuildConfig {
}
