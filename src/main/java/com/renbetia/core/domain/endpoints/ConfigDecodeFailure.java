/*
 * Seven failure kinds with no fields, each usable wherever an Error value is expected.
 */
package com.renbetia.core.domain.endpoints;

import com.renbetia.core.domain.util.Error;

public enum ConfigDecodeFailure implements Error {
    DNS_TIMEOUT,
    DNS_ERROR,
    BAD_FORMAT,
    BAD_BASE64,
    BAD_SIGNATURE,
    BAD_JSON,
    EMPTY_LIST,
}
