/*
 * Sends a raw DNS TXT query for a domain and returns the answer bytes with the query id, or
 * DNS_ERROR. From Android Q the platform DnsResolver answers, bridged into a cancellable
 * coroutine; before that the query goes over UDP to the active network's DNS servers on the IO
 * dispatcher, with sockets bound to that network.
 */
package com.renbetia.core.data.network.endpoints

import android.content.Context
import android.net.ConnectivityManager
import android.net.DnsResolver
import android.os.Build
import android.os.CancellationSignal
import com.renbetia.core.domain.endpoints.ConfigDecodeFailure
import com.renbetia.core.domain.endpoints.DnsMessage
import com.renbetia.core.domain.util.MyResult
import java.net.InetSocketAddress
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class AndroidDnsTxtFetcher(context: Context) : DnsTxtFetcher {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val random = SecureRandom()

    override suspend fun fetch(domain: String): MyResult<DnsAnswer, ConfigDecodeFailure> {
        // A 16-bit DNS id, 0 to 65535, carried with the answer so the reply can be matched to this
        // query.
        val queryId = random.nextInt(0x10000)
        val query = try {
            DnsMessage.txtQuery(queryId, domain)
        } catch (e: IllegalArgumentException) {
            return MyResult.Error(ConfigDecodeFailure.DNS_ERROR)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return suspendCancellableCoroutine { cont ->
                val signal = CancellationSignal()
                // Cancelling the coroutine cancels the platform query through the signal.
                cont.invokeOnCancellation { signal.cancel() }
                val callback = object : DnsResolver.Callback<ByteArray> {
                    // The raw bytes are returned whatever the rcode, leaving parsing to the
                    // caller; isActive skips callbacks that arrive after cancellation.
                    override fun onAnswer(answer: ByteArray, rcode: Int) {
                        if (cont.isActive) cont.resume(MyResult.Success(DnsAnswer(queryId, answer)))
                    }

                    override fun onError(error: DnsResolver.DnsException) {
                        if (cont.isActive) cont.resume(MyResult.Error(ConfigDecodeFailure.DNS_ERROR))
                    }
                }
                try {
                    // A null network means the default network; flag 0 asks for no special
                    // resolver behaviour.
                    DnsResolver.getInstance().rawQuery(null, query, 0, Dispatchers.IO.asExecutor(), signal, callback)
                } catch (e: RuntimeException) {
                    if (cont.isActive) cont.resume(MyResult.Error(ConfigDecodeFailure.DNS_ERROR))
                }
            }
        }

        // Before Android Q, query the active network's DNS servers over UDP
        val manager = connectivityManager ?: return MyResult.Error(ConfigDecodeFailure.DNS_ERROR)
        // With no active network there are no servers to ask, so it fails at once.
        val network = manager.activeNetwork ?: return MyResult.Error(ConfigDecodeFailure.DNS_ERROR)
        // A missing LinkProperties or server list counts as an empty list. Port 53 is the
        // standard DNS port.
        val servers = manager.getLinkProperties(network)?.dnsServers.orEmpty().map { InetSocketAddress(it, 53) }
        return withContext(Dispatchers.IO) {
            UdpDnsTransportQuery.queryDns(servers, { network.bindSocket(it) }, query, queryId)
        }
    }
}
