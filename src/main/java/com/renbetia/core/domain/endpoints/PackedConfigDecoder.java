package com.renbetia.core.domain.endpoints;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import java.security.PublicKey;

import kotlin.SynchronizedLazyImpl;
import kotlin.io.encoding.Base64;

/**
 * Holds the key that packed configs are verified against, plus a URL-safe Base64 codec.
 */
public final class PackedConfigDecoder {

    // URL-safe Base64 that accepts input with or without padding.
    public static final Base64 base64Url =
            Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL);

    // Lazily built public key used to verify packed configs.
    public static final SynchronizedLazyImpl PRODUCTION_PUBLIC_KEY$delegate =
            new SynchronizedLazyImpl(new ImageLoader$Builder$$ExternalSyntheticLambda2((byte) 13));

    public final PublicKey publicKey;

    public PackedConfigDecoder() {
        // All decoders share one key: the first construction builds it under the lazy's lock, and
        // later ones reuse that value.
        publicKey = (PublicKey) PRODUCTION_PUBLIC_KEY$delegate.getValue();
    }
}
