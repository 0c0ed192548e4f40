/*
 * Sends one DNS query over UDP to each address in turn and returns the first reply whose
 * transaction id matches. queryDns tries addresses in order, checking for cancellation between
 * them, and exchange opens a fresh socket for each address and polls it until a two-second
 * deadline.
 */
package com.renbetia.core.data.network.endpoints

import com.renbetia.core.domain.endpoints.ConfigDecodeFailure
import com.renbetia.core.domain.util.MyResult
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketTimeoutException

/** Raw UDP DNS exchange. */
internal object UdpDnsTransportQuery {

    suspend fun queryDns(
        addresses: List<InetSocketAddress>,
        configure: (DatagramSocket) -> Unit,
        query: ByteArray,
        id: Int
    ): MyResult<DnsAnswer, ConfigDecodeFailure> {
        for (address in addresses) {
            currentCoroutineContext().ensureActive()
            val response = exchange(address, configure, query, id)
            if (response != null) return MyResult.Success(DnsAnswer(id, response))
        }
        // Reached when addresses is empty or every exchange returned null.
        return MyResult.Error(ConfigDecodeFailure.DNS_ERROR)
    }

    private suspend fun exchange(
        address: InetSocketAddress,
        configure: (DatagramSocket) -> Unit,
        query: ByteArray,
        id: Int
    ): ByteArray? {
        val context = currentCoroutineContext()
        val socket = try {
            DatagramSocket()
        } catch (e: IOException) {
            return null
        }
        try {
            configure(socket)
            // The short timeout lets the loop re-check cancellation and the deadline every 250 ms
            // instead of blocking in receive.
            socket.soTimeout = 250
            socket.send(DatagramPacket(query, query.size, address))

            val deadline = System.nanoTime() + 2_000_000_000L
            // 512 bytes is the plain UDP DNS message limit, and any longer datagram is cut to fit.
            val buffer = ByteArray(512)
            while (System.nanoTime() < deadline) {
                context.ensureActive()
                val packet = DatagramPacket(buffer, 512)
                try {
                    socket.receive(packet)
                } catch (e: SocketTimeoutException) {
                    continue
                }
                // Shorter packets and packets with another id are skipped, and listening goes on
                // until the deadline.
                if (packet.length >= 2) {
                    // The first two bytes of a DNS message carry the transaction id.
                    val responseId =
                        ((buffer[0].toInt() and 0xFF) shl 8) or (buffer[1].toInt() and 0xFF)
                    // copyOf trims the result to the received length.
                    if (responseId == id) return buffer.copyOf(packet.length)
                }
            }
            return null
        } catch (e: IOException) {
            // Failures other than timeouts count as no answer from this address, so queryDns moves
            // on to the next one.
            return null
        } finally {
            socket.close()
        }
    }
}
