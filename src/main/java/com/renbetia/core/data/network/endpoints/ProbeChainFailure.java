/*
 * IOException that wraps a throwable; its message comes from that cause.
 */
package com.renbetia.core.data.network.endpoints;

import java.io.IOException;

public final class ProbeChainFailure extends IOException {
    public ProbeChainFailure(Throwable cause) {
        super(cause);
    }
}
