/*
 * Two plain constants with no fields, distinguished only by identity.
 */
package com.renbetia.core.domain.model;

public enum ContentType {
    Movie,
    Series,
}
