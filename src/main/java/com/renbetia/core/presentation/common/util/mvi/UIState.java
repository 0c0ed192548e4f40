/*
 * Marker interface with nothing to implement; it groups types under one supertype.
 */
package com.renbetia.core.presentation.common.util.mvi;

public interface UIState {
}
