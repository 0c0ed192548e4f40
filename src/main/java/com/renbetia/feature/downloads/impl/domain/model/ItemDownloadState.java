/*
 * Marker interface with no methods, implemented by each download state value.
 */
package com.renbetia.feature.downloads.impl.domain.model;

public interface ItemDownloadState {
}
