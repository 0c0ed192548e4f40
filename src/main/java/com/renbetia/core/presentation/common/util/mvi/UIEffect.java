/*
 * Member-less marker interface, usable only as a common supertype for tagging.
 */
package com.renbetia.core.presentation.common.util.mvi;

public interface UIEffect {
}
