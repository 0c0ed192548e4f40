package com.renbetia.core.domain.model;

/** Where the binary runs. */
public enum AppType {
    /**
     * Plain Android and TV builds are separate values.
     */
    Android,
    AndroidTv,
}
