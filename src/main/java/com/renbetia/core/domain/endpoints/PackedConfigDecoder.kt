package com.renbetia.core.domain.endpoints

import java.security.PublicKey
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Holds the key that packed configs are verified against, plus a URL-safe Base64 codec.
 */
class PackedConfigDecoder {

    // All decoders share one key: the first construction builds it under the lazy's lock, and
    // later ones reuse that value.
    val publicKey: PublicKey? = PRODUCTION_PUBLIC_KEY

    @OptIn(ExperimentalEncodingApi::class)
    companion object {
        // URL-safe Base64 that accepts input with or without padding.
        val base64Url = Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL)

        // Lazily built public key used to verify packed configs. Its provider is a hidden value
        // that is not supplied, so there is no key and no signature verifies.
        val PRODUCTION_PUBLIC_KEY: PublicKey? by lazy { null }
    }
}
