/*
 * Empty marker interface; implementers gain a shared type and no methods.
 */
package com.renbetia.core.presentation.common.util.mvi;

public interface UIAction {
}
