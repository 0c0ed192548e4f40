package com.renbetia.core.data.network.endpoints

import com.renbetia.core.data.di.BaseUrlReadyGate
import com.renbetia.core.data.monitor.NetworkAvailabilityWaiter
import com.renbetia.core.domain.endpoints.ApiEndpointList
import com.renbetia.core.domain.endpoints.ConfigDecodeFailure
import com.renbetia.core.domain.endpoints.DnsMessage
import com.renbetia.core.domain.endpoints.EndpointSource
import com.renbetia.core.domain.endpoints.EndpointState
import com.renbetia.core.domain.endpoints.PackedConfigDecoder
import com.renbetia.core.domain.util.MyResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction
import java.security.GeneralSecurityException
import java.security.Signature
import java.util.Locale
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Resolves the API host list and picks a working host.
 *
 * Entry points:
 * - [startBlocking] — starts an attempt that readers of the gate wait for.
 *   Moves [state] to `Checking` and replaces any running attempt.
 * - [run] — one attempt, blocking or in the background.
 *
 * One attempt ([runPipeline]):
 *
 * 1. Resolve the host list: DNS TXT record (signed payload) → cached
 *    endpoints → built-in fallback.
 * 2. Probe all hosts in parallel.
 * 3. A background attempt keeps the current host if it answers `ok`,
 *    otherwise the first answering host is taken.
 * 4. Write the selected host to `base_url`, open the gate and move [state]
 *    to `Ready`.
 *
 * Writes to `state`, `base_url` and the watcher are made under [lock], and
 * only by an attempt that is still active.
 */
class ApiEndpointResolver(
    private val dns: DnsTxtFetcher,
    private val parser: EndpointConfigParser,
    private val prober: EndpointProber,
    private val gate: BaseUrlReadyGate,
    private val network: NetworkAvailabilityWaiter,
    private val prefs: SharedPreferencesEndpointPrefs,
    private val currentEndpoints: CurrentEndpointList,
    injector: ApiConfigFaultInjector,
    val log: EndpointLog,
    val monotonicNowMs: () -> Long,
) {
    /**
     * SupervisorJob: a failed attempt or watcher does not cancel the scope or its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val _state = MutableStateFlow<EndpointState>(EndpointState.Checking(null))

    /** Current resolution state. */
    val state: StateFlow<EndpointState> = _state.asStateFlow()

    /** Running blocking attempt; [startBlocking] replaces it. */
    var runJob: Job? = null

    /** Watcher started after a failed blocking attempt; created under [lock]. */
    private var watchJob: Job? = null

    /** Guards publishing of `state`/`base_url` and the watcher creation. */
    val lock = Any()

    /** Whether [startBlocking] has ever run. */
    var everStarted = false

    /** Origin of an attempt, for logs. */
    enum class Trigger(val label: String) {
        COLD("cold"),
        RETRY("retry"),
        RESUME("resume"),
        NETWORK("network"),
    }

    /**
     * Starts (or restarts) a blocking attempt: moves `state` to `Checking`
     * (from `Unavailable` it is kept as `retriedFrom`), cancels the running
     * attempt and the watcher, and runs the pipeline with `blocking = true`
     * on the IO scope.
     */
    fun startBlocking(trigger: Trigger) = synchronized(lock) {
        everStarted = true
        val previous = runJob
        previous?.cancel()
        watchJob?.cancel()
        watchJob = null
        // A fresh deferred, so readers arriving from now on wait for this attempt rather than an
        // already completed one.
        gate.deferred = CompletableDeferred()
        val retriedFrom = when (val current = _state.value) {
            // Retried from the error screen — keep it.
            is EndpointState.Unavailable -> current
            // Replaces an attempt still in flight — carry over what it kept.
            is EndpointState.Checking -> current.retriedFrom
            is EndpointState.Ready -> null
        }
        _state.value = EndpointState.Checking(retriedFrom)
        runJob = scope.launch {
            // Let the superseded attempt unwind first.
            previous?.join()
            run(trigger, blocking = true)
        }
    }

    private val dnsName = "_config.service.example"

    private val fallbackEndpoints = ApiEndpointList.FALLBACK_ENDPOINTS

    private val fallbackBaseUrl = "https://main.service.example"

    /** Fetches the TXT records of [dnsName]; test fault modes alter them afterwards. */
    private suspend fun fetchRecords(
        mode: ApiConfigFaultInjector.Mode,
    ): MyResult<List<DnsMessage.TxtRecord>, ConfigDecodeFailure> {
        // A fetch that takes longer than 5 s yields null, reported as DNS_TIMEOUT.
        val fetched = withTimeoutOrNull(5_000) { dns.fetch(dnsName) }
        // A cancelled attempt stops here and does not report a DNS timeout.
        currentCoroutineContext().ensureActive()

        return when (fetched) {
            null -> MyResult.Error(ConfigDecodeFailure.DNS_TIMEOUT)
            is MyResult.Error -> fetched
            is MyResult.Success -> {
                val id = fetched.data.queryId
                val bytes = fetched.data.bytes
                val result = DnsMessage.parseTxtAnswer(id, bytes)
                if (result !is MyResult.Success) return result
                val records = result.data

                if (mode == ApiConfigFaultInjector.Mode.BadSignature) {
                    return MyResult.Success(records.map { record ->
                        var text = record.text
                        val sep = text.indexOf('.')
                        // Replace the character in the middle of the
                        // signature segment with 'A' ('B' if it already is
                        // 'A'), so that signature verification fails.
                        if (sep >= 0 && sep != text.length - 1) {
                            // Middle of the signature segment: for "abc.defgh" (length 9, sep 3)
                            // this is (9 - 3 - 1) / 2 + 4 = 6, the 'f' in "defgh". A record with
                            // no '.' or ending in '.' is left unchanged.
                            val mid = (text.length - sep - 1) / 2 + (sep + 1)
                            val replacement = if (text[mid] == 'A') 'B' else 'A'
                            text = text.substring(0, mid) + replacement + text.substring(mid + 1)
                        }
                        DnsMessage.TxtRecord(record.fragmentCount, text)
                    })
                }

                // Rebuilds the answer with each record split into 100-character
                // strings and parses it again with the same parseTxtAnswer.
                if (mode == ApiConfigFaultInjector.Mode.MultiFragment) {
                    val payloads = records.map { it.text.chunked(100) }
                    // writeU16 keeps only 16 bits, so a larger id would not match the answer
                    // check.
                    require(id in 0..0xFFFF) { "DNS id out of range: $id" }
                    val query = DnsMessage.txtQuery(id, dnsName)
                    // Capacity hint: each answer takes 12 bytes (2 name pointer, 2 type, 2 class,
                    // 4 TTL, 2 rdata length) plus one length byte per string.
                    val out = ByteArrayOutputStream(
                        query.size + payloads.sumOf { texts -> 12 + texts.sumOf { 1 + it.length } },
                    )
                    DnsMessage.writeU16(out, id)
                    DnsMessage.writeU16(out, 0x8180)
                    DnsMessage.writeU16(out, 1)
                    DnsMessage.writeU16(out, payloads.size)
                    DnsMessage.writeU16(out, 0)
                    DnsMessage.writeU16(out, 0)
                    // Copies the question section of the built query and skips its own 12-byte
                    // header, which was written just above.
                    out.write(query, 12, query.size - 12)
                    for (texts in payloads) {
                        val rdata = ByteArrayOutputStream()
                        texts.forEach { text ->
                            val utf8 = text.toByteArray()
                            // A TXT string has a one-byte length prefix, so at most 255 bytes. 100
                            // characters of multi-byte UTF-8 can exceed that; the require then
                            // throws, and the caller turns that into DNS_ERROR.
                            require(utf8.size <= 255) { "TXT fragment longer than 255 bytes" }
                            rdata.write(utf8.size)
                            rdata.write(utf8)
                        }
                        // Name compression pointer to offset 12, the question name, so the name is
                        // not repeated per answer.
                        out.write(0xC0)
                        out.write(12)
                        DnsMessage.writeU16(out, 16)
                        DnsMessage.writeU16(out, 1)
                        // TTL is 32 bits, written as two halves: 0 and 300 give 300 seconds.
                        DnsMessage.writeU16(out, 0)
                        DnsMessage.writeU16(out, 300)
                        DnsMessage.writeU16(out, rdata.size())
                        out.write(rdata.toByteArray())
                    }
                    return DnsMessage.parseTxtAnswer(id, out.toByteArray())
                }
                result
            }
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    private suspend fun resolveEndpointList(
        mode: ApiConfigFaultInjector.Mode,
    ): Pair<List<String>, EndpointSource> {
        // 1. DNS TXT config — the live source. An injected host list takes
        //    precedence when it has valid hosts.
        val label = "dns"
        val injected = mode as? ApiConfigFaultInjector.Mode.HostList
        if (injected != null) {
            val endpoints = ApiEndpointList.normalize(null)
            // The injected list is used only if normalization leaves at least one host; otherwise
            // DNS is tried as usual.
            if (endpoints.isNotEmpty()) {
                log.log(
                    "injected list endpoints=${endpoints.size} $endpoints",
                    "injected list endpoints=${endpoints.size}",
                )
                return endpoints to EndpointSource.DNS
            }
            log.log("injected list has no valid hosts, using $label", "injected list has no valid hosts, using $label")
        }

        val fetched = try {
            fetchRecords(mode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure of the fetch counts as a DNS error.
            val message = "dns fetch threw ${e.javaClass.simpleName}"
            log.log(message, message)
            MyResult.Error(ConfigDecodeFailure.DNS_ERROR)
        }

        val decision = when {
            // Fetch errors are always ConfigDecodeFailure values; a failed fetch counts zero
            // records.
            fetched is MyResult.Error -> ParsedConfig.Failed(fetched.error as ConfigDecodeFailure, 0)
            mode == ApiConfigFaultInjector.Mode.EmptyList ->
                // Fault mode: treat the answer as an empty list.
                ParsedConfig.Failed(
                    ConfigDecodeFailure.EMPTY_LIST,
                    (fetched as MyResult.Success).data.size,
                )
            else -> {
                fun parseConfig(signedJws: String): MyResult<List<String>, ConfigDecodeFailure> {
                    // Expected form is "payload.signature": exactly two non-empty parts after
                    // trimming the whole string.
                    val parts = signedJws.trim().split('.')
                    if (parts.size != 2 || parts.any { it.isEmpty() }) return MyResult.Error(ConfigDecodeFailure.BAD_FORMAT)

                    val payload = parts[0]
                    val signature = parts[1]

                    val payloadBytes = try {
                        PackedConfigDecoder.base64Url.decode(payload)
                    } catch (e: IllegalArgumentException) {
                        return MyResult.Error(ConfigDecodeFailure.BAD_BASE64)
                    }
                    val signatureBytes = try {
                        PackedConfigDecoder.base64Url.decode(signature)
                    } catch (e: IllegalArgumentException) {
                        return MyResult.Error(ConfigDecodeFailure.BAD_BASE64)
                    }

                    // The signature covers the decoded payload bytes before the XOR step. Any
                    // provider or key error counts as an invalid signature.
                    val isSignatureValid = try {
                        val sig = Signature.getInstance("SHA256withECDSA")
                        sig.initVerify(parser.decoder.publicKey)
                        sig.update(payloadBytes)
                        sig.verify(signatureBytes)
                    } catch (e: GeneralSecurityException) {
                        false
                    } catch (e: RuntimeException) {
                        false
                    }
                    if (!isSignatureValid) return MyResult.Error(ConfigDecodeFailure.BAD_SIGNATURE)

                    // The signed payload is XOR-obfuscated with a fixed key.
                    val MAC_KEY = "PLACEHOLDER_XOR_KEY"
                    // Byte i is XORed with key character i mod key length. With a 4-character key,
                    // byte 5 uses key character 1.
                    val encryptedString = payloadBytes.mapIndexed { index, byte ->
                        val keyChar = MAC_KEY[index % MAC_KEY.length]
                        (byte.toInt() xor keyChar.code).toByte()
                    }.toByteArray()

                    // A strict decoder, so malformed UTF-8 is reported as BAD_JSON instead of
                    // being replaced with U+FFFD.
                    val payloadString = try {
                        charset("UTF-8").newDecoder()
                            .onMalformedInput(CodingErrorAction.REPORT)
                            .onUnmappableCharacter(CodingErrorAction.REPORT)
                            .decode(ByteBuffer.wrap(encryptedString))
                            .toString()
                    } catch (e: CharacterCodingException) {
                        return MyResult.Error(ConfigDecodeFailure.BAD_JSON)
                    }

                    // kotlinx.serialization's SerializationException extends
                    // IllegalArgumentException, so decode errors are caught here.
                    val dto = try {
                        parser.json.decodeFromString(EndpointConfigDTO.serializer(), payloadString)
                    } catch (e: IllegalArgumentException) {
                        return MyResult.Error(ConfigDecodeFailure.BAD_JSON)
                    }

                    val apiEndpoints = dto.apiEndpoints
                    if (apiEndpoints.isEmpty()) return MyResult.Error(ConfigDecodeFailure.EMPTY_LIST)

                    // Locale.ROOT keeps lowercasing independent of the device locale. One invalid
                    // host rejects the whole list.
                    val endpoints = apiEndpoints.map { it.trim().lowercase(Locale.ROOT) }
                    if (endpoints.any { !ApiEndpointList.isValidEndpoint(it) }) {
                        return MyResult.Error(ConfigDecodeFailure.BAD_JSON)
                    }

                    // distinct keeps the first occurrence, so the order from the payload is kept.
                    return MyResult.Success(endpoints.distinct())
                }

                val records = (fetched as MyResult.Success).data.map { it.text }
                // The first record that decodes decides; on failure the
                // reason of the last record is kept.
                var lastError = ConfigDecodeFailure.DNS_ERROR
                var parsedDecision: ParsedConfig? = null
                for ((i, text) in records.withIndex()) {
                    val parsed = parseConfig(text)
                    if (parsed is MyResult.Success<List<String>>) {
                        parsedDecision = ParsedConfig.Decoded(recordIndex = i, recordCount = records.size, endpoints = parsed.data)
                        break
                    }
                    // Each failing record overwrites the reason, so the last record's reason is
                    // reported.
                    lastError = (parsed as MyResult.Error).error as ConfigDecodeFailure
                }
                parsedDecision ?: ParsedConfig.Failed(lastError, records.size)
            }
        }

        when (decision) {
            is ParsedConfig.Decoded -> {
                // The only place where a list is taken from the live DNS —
                // it also becomes the cache.
                val fragments = (fetched as MyResult.Success).data[decision.recordIndex].fragmentCount
                val endpoints = decision.endpoints
                // The cache is written only here, so cache and fallback results never overwrite
                // it. apply writes asynchronously.
                prefs.prefs.edit()
                    .putString("api_endpoints_cached", Json.encodeToString(prefs.listSerializer, endpoints))
                    .apply()
                log.log(
                    "dns ok records=${decision.recordCount} " +
                        "fragments=$fragments endpoints=${endpoints.size} $endpoints",
                    "dns ok records=${decision.recordCount} " + "fragments=$fragments endpoints=${endpoints.size}",
                )
                return endpoints to EndpointSource.DNS
            }
            is ParsedConfig.Failed -> {
                // 2. The list cached from an earlier DNS answer.
                prefs.usableCachedEndpoints()?.let { cached ->
                    log.log(
                        "dns failed reason=${decision.reason} -> source=cache endpoints=${cached.size}",
                        "dns failed reason=${decision.reason} -> source=cache endpoints=${cached.size}",
                    )
                    return cached to EndpointSource.CACHE
                }
                // 3. The built-in list.
                log.log(
                    "dns failed reason=${decision.reason} -> source=fallback",
                    "dns failed reason=${decision.reason} -> source=fallback",
                )
                return fallbackEndpoints to EndpointSource.FALLBACK
            }
        }
    }

    /** Result of probing the host list. */
    private sealed interface ProbeOutcome {
        data class Selected(val host: String, val kept: Boolean) : ProbeOutcome
        data class AllFailed(val lastErrorCode: String?) : ProbeOutcome
    }

    /**
     * Runs [block] under [lock] if the calling attempt is still active; a
     * superseded attempt gets a [CancellationException] instead of
     * overwriting a newer decision.
     */
    private suspend fun publish(block: () -> Unit) {
        // The job of the calling attempt, not of the scope, so a superseded attempt sees isActive
        // == false.
        val job = currentCoroutineContext().job
        synchronized(lock) {
            // The check and the write happen under one lock, so an attempt cancelled by
            // startBlocking cannot overwrite the newer attempt's result.
            if (!job.isActive) throw CancellationException("run superseded by a new one")
            block()
        }
    }

    suspend fun run(trigger: Trigger, blocking: Boolean) {
        log.log("run start trigger=${trigger.label} blocking=$blocking", "run start trigger=${trigger.label} blocking=$blocking")
        try {
            runPipeline(trigger, blocking)
        } catch (e: CancellationException) {
            // Cancellation is normal flow, rethrow.
            log.log("cancelled trigger=${trigger.label}", "cancelled trigger=${trigger.label}")
            // Rethrown so launch and join see a cancelled job.
            throw e
        } catch (e: Exception) {
            // Any other failure must not escape the launched coroutine; a
            // blocking attempt still has to finish.
            val message = "run failed trigger=${trigger.label} ${e.javaClass.simpleName}: ${e.message}"
            log.log(message, message)
            // A background attempt leaves state and the gate as they are. A blocking one must open
            // the gate, or its readers would wait forever.
            if (blocking) finishFailed(lastErrorCode = null)
        }
    }

    /** A background attempt: keeps the current host if it still answers, state and gate stay. */
    suspend fun recheckInBackground(trigger: Trigger) = run(trigger, blocking = false)

    /** One resolution attempt; [blocking] marks an attempt that gate readers wait for. */
    suspend fun runPipeline(trigger: Trigger, blocking: Boolean) {
        // Fault injection for testing; off here.
        val mode: ApiConfigFaultInjector.Mode = ApiConfigFaultInjector.Mode.Off
        if (mode != ApiConfigFaultInjector.Mode.Off) {
            log.log("fault injection $mode", "fault injection $mode")
        }

        // The wait result is ignored; the validated-network check below decides.
        network.awaitAvailable(5_000L)
        currentCoroutineContext().ensureActive()
        // Without a connectivity manager the device counts as online.
        if (network.connectivityManager?.let { !NetworkAvailabilityWaiter.isValidatedNetworkActive(it) } ?: false) {
            if (blocking) {
                finishOffline()
            } else {
                log.log("offline, background recheck skipped", "offline, background recheck skipped")
            }
            // Nothing is resolved or probed offline; a background attempt leaves state unchanged.
            return
        }

        val (endpoints, source) = resolveEndpointList(mode)
        // Published before probing.
        currentEndpoints.hosts = endpoints
        currentCoroutineContext().ensureActive()

        // Only a background attempt keeps the current host, and only if it
        // was resolved online and is not the fallback.
        val ready = _state.value as? EndpointState.Ready
        val preferredHost = when {
            // A blocking attempt never prefers a host, so it always takes the first answer.
            blocking -> null
            ready != null && ready.source != EndpointSource.OFFLINE &&
                !prefs.prefs.getBoolean("base_url_is_fallback", false) -> {
                ready.baseUrl.removePrefix("https://")
            }
            else -> null
        }
        val outcome: ProbeOutcome = coroutineScope {
            // Race: the first answering host decides and the other probes
            // are cancelled; a preferred host that answers `ok` wins.
            val preferredIndex = preferredHost?.let { endpoints.indexOf(it) } ?: -1
            val probeStartSuffix = if (preferredIndex >= 0) " preferred=$preferredHost" else ""
            log.log("probe start hosts=${endpoints.size}$probeStartSuffix", "probe start hosts=${endpoints.size}$probeStartSuffix")
            // Capacity equals the host count, so send never suspends, and probes that finish after
            // a selection cannot block.
            val outcomes = Channel<IndexedValue<EndpointProber.Outcome>>(endpoints.size)
            val jobs = endpoints.mapIndexed { index, host ->
                launch {
                    outcomes.send(IndexedValue(index, prober.probe(host)))
                }
            }
            // Failures by host index; reported only when no host answers.
            val failures = arrayOfNulls<EndpointProber.Outcome.Failed>(endpoints.size)
            // While set, other answers wait for the preferred host.
            var keepCachedAvailable = preferredIndex >= 0
            var firstAnswered = -1
            fun select(index: Int): ProbeOutcome.Selected {
                // A host is chosen: cancel the probes still running.
                jobs.forEach { it.cancel() }
                val failedHosts = failures.count { it != null }
                if (failedHosts > 0) {
                    val message = "probe failures not reported: server found, failed hosts=$failedHosts"
                    log.log(message, message)
                }
                return ProbeOutcome.Selected(endpoints[index], kept = index == preferredIndex)
            }
            // Exactly one receive per host, because each probe sends exactly one outcome.
            repeat(endpoints.size) {
                val (index, outcome) = outcomes.receive()
                when (outcome) {
                    EndpointProber.Outcome.Ok -> when {
                        // With no preferred host the first `ok` wins. With one, only the preferred
                        // host's `ok` wins at once, even if others answered earlier.
                        !keepCachedAvailable || index == preferredIndex ->
                            return@coroutineScope select(index)
                        // Remember the first other answer in case the preferred host fails.
                        firstAnswered < 0 -> {
                            firstAnswered = index
                        }
                    }
                    is EndpointProber.Outcome.Failed -> {
                        failures[index] = outcome
                        // Preferred host failed — take the earlier answer if there is one.
                        if (index == preferredIndex) {
                            keepCachedAvailable = false
                            // Example: hosts [a, b, c], preferred b. a answers `ok` (firstAnswered
                            // = 0), then b fails, so a is selected. If b fails first,
                            // keepCachedAvailable turns false and the next `ok` wins.
                            if (firstAnswered >= 0) return@coroutineScope select(firstAnswered)
                        }
                    }
                }
            }
            // No host answered: report every collected failure.
            val failed = failures.filterNotNull()
            // Failures are reported only when no host answered; after a selection select only logs
            // a count.
            failed.forEach { f ->
                f.pending.forEach { failure ->
                    failure.report(prober.crashReporter, "probeEndpoint", false)
                }
            }
            val attempts = failed.sumOf { f -> f.pending.size }
            log.log(
                "probe failures reported hosts=${failed.size} attempts=$attempts",
                "probe failures reported hosts=${failed.size} attempts=$attempts",
            )
            // Failures are in host-index order, so this is the code of the highest-indexed failure
            // that has one.
            ProbeOutcome.AllFailed(
                // The last diagnostic code among the failures, if any.
                failed.mapNotNull { it.error.diagnostics?.code }.lastOrNull(),
            )
        }
        currentCoroutineContext().ensureActive()

        when (outcome) {
            is ProbeOutcome.AllFailed -> {
                if (blocking) {
                    finishFailed(outcome.lastErrorCode)
                } else {
                    val message = "background recheck: no host answered, keeping base_url=" +
                        "${prefs.prefs.getString("base_url", null)} lastCode=${outcome.lastErrorCode}"
                    log.log(message, message)
                }
            }
            is ProbeOutcome.Selected -> {
                val baseUrl = "https://${outcome.host}"
                // Order: base_url is stored, then gate readers are released, then Ready is
                // published.
                publish {
                    // base_url is written before readers are released.
                    prefs.saveBaseUrl(baseUrl, false)
                    gate.deferred.complete(Unit)
                    _state.value = EndpointState.Ready(baseUrl, source, monotonicNowMs())
                }
                val message = "${if (outcome.kept) "kept" else "selected"} host=${outcome.host} source=$source trigger=${trigger.label}"
                log.log(message, message)
            }
        }
    }

    /**
     * Finishes a blocking attempt without network: keeps the saved base_url
     * (or the fallback), marks it as fallback, opens the gate and publishes
     * `Ready` with source `OFFLINE`.
     */
    suspend fun finishOffline() {
        // Without a saved base_url the built-in fallback host is used.
        val offlineUrl = prefs.prefs.getString("base_url", null) ?: fallbackBaseUrl
        publish {
            prefs.saveBaseUrl(offlineUrl, true)
            gate.deferred.complete(Unit)
            _state.value = EndpointState.Ready(offlineUrl, EndpointSource.OFFLINE, monotonicNowMs())
        }
        log.log("offline -> base_url=$offlineUrl", "offline -> base_url=$offlineUrl")
    }

    /**
     * Finishes a failed blocking attempt. If the network was lost meanwhile
     * it takes the offline path; otherwise it stores the fallback base_url,
     * opens the gate, publishes `Unavailable` and starts the watcher.
     */
    suspend fun finishFailed(lastErrorCode: String?) {
        // Rechecked here because the network can drop while probing. Without a connectivity
        // manager the device counts as online.
        if (network.connectivityManager?.let { !NetworkAvailabilityWaiter.isValidatedNetworkActive(it) } ?: false) {
            val message = "network lost during run lastCode=$lastErrorCode -> offline path"
            log.log(message, message)
            finishOffline()
            return
        }
        publish {
            prefs.saveBaseUrl(fallbackBaseUrl, true)
            gate.deferred.complete(Unit)
            _state.value = EndpointState.Unavailable(lastErrorCode)
            log.log("unavailable lastCode=$lastErrorCode", "unavailable lastCode=$lastErrorCode")
            // The monitor is reentrant, so taking [lock] again inside publish does not deadlock.
            synchronized(lock) {
                watchJob?.cancel()
                // Launched on [scope], not in the attempt's job, so the watcher outlives this
                // attempt. Any older watcher is cancelled first.
                watchJob = scope.launch {
                    network.watchLaunch(this@ApiEndpointResolver::run)
                }
            }
        }
    }
}

/**
 * Watcher after a failed blocking attempt: waits until the connection comes back, then runs a
 * blocking NETWORK attempt.
 */
private suspend fun NetworkAvailabilityWaiter.watchLaunch(
    run: suspend (ApiEndpointResolver.Trigger, Boolean) -> Unit,
) {
    awaitReconnected()
    run(ApiEndpointResolver.Trigger.NETWORK, true)
}
