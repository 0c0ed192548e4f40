/*
 * Empty marker interface that the application component is cast to in onCreate.
 */
package com.renbetia.android;

public interface SakhCastApplication_GeneratedInjector {
}
