/*
 * Sends a DNS TXT query for a domain and suspends until a raw answer or a failure arrives,
 * returning a MyResult. From Android Q on, it uses the platform DnsResolver with a cancellable
 * continuation that a callback resumes once. On older releases, it sends the query over UDP to
 * port 53 of the active network's DNS servers, on the IO dispatcher. A failure found before or
 * during the platform query yields DNS_ERROR. A success carries the query ID along with the answer
 * bytes.
 */
package com.renbetia.core.data.network.endpoints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DnsResolver;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.compose.material.icons.outlined.WhatshotKt;
import androidx.datastore.core.SimpleActor$offer$2;

import coil.disk.DiskLruCache$$ExternalSyntheticLambda0;

import com.renbetia.core.domain.endpoints.ConfigDecodeFailure;
import com.renbetia.core.domain.endpoints.DnsMessage;
import com.renbetia.core.domain.util.MyResult$Error;
import com.renbetia.core.domain.util.MyResult$Success;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DispatcherExecutor;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.NotCompleted;
import kotlinx.coroutines.channels.ProduceKt$awaitClose$4$1;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.serialization.SerializersKt__SerializersKt$$ExternalSyntheticLambda0;

import okhttp3.FormBody$Builder;

public final class AndroidDnsTxtFetcher implements DnsTxtFetcher {
    public final ConnectivityManager connectivityManager;
    public final SecureRandom random;

    public AndroidDnsTxtFetcher(Context context) {
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays null when the service is missing or has another type; fetch then returns DNS_ERROR
        // on the pre-Q path.
        connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        random = new SecureRandom();
    }

    public final Object fetch(String domain, SimpleActor$offer$2 continuation) throws IOException {
        ConfigDecodeFailure failure = ConfigDecodeFailure.DNS_ERROR;
        // IDs span 0 to 65535, which is the full 16-bit DNS header ID range, since the bound
        // passed to nextInt is exclusive.
        int queryId = random.nextInt(0x10000);
        byte[] query;
        try {
            // If txtQuery rejects the domain with IllegalArgumentException, the call ends with
            // DNS_ERROR before anything is sent.
            query = DnsMessage.txtQuery(queryId, domain);
        } catch (IllegalArgumentException e) {
            return new MyResult$Error(failure);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Wraps the caller's continuation so that a DnsResolver callback on another thread can
            // resume it; initCancellability runs before the cancellation handler is registered.
            CancellableContinuationImpl cont = new CancellableContinuationImpl(1, WhatshotKt.intercepted(continuation));
            cont.initCancellability();
            CancellationSignal signal = new CancellationSignal();
            // The cancellation handler is built around the same CancellationSignal that is later
            // passed to rawQuery.
            cont.invokeOnCancellation(new ProduceKt$awaitClose$4$1(signal, (byte) 4));

            DnsResolver.Callback<byte[]> callback = new DnsResolver.Callback<byte[]>() {
                @Override
                public void onAnswer(byte[] answer, int rcode) {
                    // The NotCompleted check keeps a late callback from resuming a continuation
                    // that has already finished or been cancelled. rcode is not examined here, so
                    // any reply is returned as a success with its raw bytes.
                    if (cont.getState$kotlinx_coroutines_core() instanceof NotCompleted) {
                        cont.resumeWith(new MyResult$Success(new DnsAnswer(queryId, answer)));
                    }
                }

                @Override
                public void onError(DnsResolver.DnsException error) {
                    if (cont.getState$kotlinx_coroutines_core() instanceof NotCompleted) {
                        cont.resumeWith(new MyResult$Error(ConfigDecodeFailure.DNS_ERROR));
                    }
                }
            };

            try {
                // rawQuery gets a null network, which selects the default network, and flags 0.
                // Callbacks run on the IO scheduler's executor, or on a DispatcherExecutor wrapper
                // when the scheduler exposes none.
                DnsResolver resolver = DnsResolver.getInstance();
                ExecutorCoroutineDispatcher ioDispatcher = DefaultIoScheduler.INSTANCE;
                Executor executor = ioDispatcher != null ? ioDispatcher.getExecutor() : null;
                if (executor == null) {
                    executor = new DispatcherExecutor(ioDispatcher);
                }
                resolver.rawQuery(null, query, 0, executor, signal, callback);
            } catch (RuntimeException e) {
                // A synchronous throw from DnsResolver resumes the caller with DNS_ERROR at once,
                // unless a callback has already completed the continuation.
                if (cont.getState$kotlinx_coroutines_core() instanceof NotCompleted) {
                    cont.resumeWith(new MyResult$Error(failure));
                }
            }
            // Returns the result if the continuation has already resumed; otherwise it returns the
            // suspension marker, and the caller waits for the callback.
            return cont.getResult();
        }

        // Before Android Q, query the active network's DNS servers over UDP
        ConnectivityManager connectivityManager = this.connectivityManager;
        // Without a ConnectivityManager or an active network, there are no DNS servers to ask.
        if (connectivityManager == null) {
            return new MyResult$Error(failure);
        }
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return new MyResult$Error(failure);
        }
        LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
        Iterable dnsServers;
        if (linkProperties != null) {
            dnsServers = linkProperties.getDnsServers();
        } else {
            dnsServers = null;
        }
        // A missing link or server list becomes empty, so the loop below adds no servers.
        if (dnsServers == null) {
            dnsServers = EmptyList.INSTANCE;
        }
        // Initial capacity is the list size, or 10 when the iterable has no known size.
        ArrayList<InetSocketAddress> servers = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(dnsServers, 10));
        for (InetAddress address : (Iterable<InetAddress>) dnsServers) {
            servers.add(new InetSocketAddress(address, 53));
        }
        FormBody$Builder transport = new FormBody$Builder(new SerializersKt__SerializersKt$$ExternalSyntheticLambda0(servers,
                (byte) 1), new DiskLruCache$$ExternalSyntheticLambda0(network, (byte) 29), false);
        // The UDP exchange runs on the IO dispatcher and receives the transport, the query bytes
        // and the query ID.
        return AwaitKt.withContext(DefaultIoScheduler.INSTANCE, new UdpDnsTransport$query$2(transport, query, queryId, null),
                continuation);
    }
}
