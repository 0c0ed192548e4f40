/*
 * Empty marker interface; the activity component is cast to it before injection.
 */
package com.renbetia.android;

public interface MainActivity_GeneratedInjector {
}
