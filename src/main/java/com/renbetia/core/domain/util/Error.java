package com.renbetia.core.domain.util;

/** Marker for typed failure values. */
public interface Error {
}
