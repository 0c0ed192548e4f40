/*
 * Pairs raw DNS response bytes with the ID of the query that produced them.
 */
package com.renbetia.core.data.network.endpoints;

public final class DnsAnswer {
    public final byte[] bytes;
    public final int queryId;

    public DnsAnswer(int queryId, byte[] bytes) {
        this.bytes = bytes;
        this.queryId = queryId;
    }
}
