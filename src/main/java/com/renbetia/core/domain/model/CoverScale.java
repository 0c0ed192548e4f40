/*
 * Three plain constants in declared order, so their ordinals run from 0 to 2.
 */
package com.renbetia.core.domain.model;

public enum CoverScale {
    X1,
    X2,
    X3,
    ;
}
