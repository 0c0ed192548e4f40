package com.renbetia.feature.player.impl.presentation.common.utils;

import android.content.Context;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSession$ControllerInfo;
import androidx.media3.session.legacy.MediaSessionManager$RemoteUserInfoImplApi28;

public final class MediaSessionManager {
    public final Context context;
    public final PlayerLogBuffer logBuffer;
    public MediaSession mediaSession;

    public MediaSessionManager(Context context, PlayerLogBuffer playerLogBuffer) {
        this.context = context;
        this.logBuffer = playerLogBuffer;
    }

    /**
     * Example: "pkg(uid=10123, legacy, trusted)". "legacy" appears only when interfaceVersion is
     * 0.
     */
    public static String describe(MediaSession$ControllerInfo controllerInfo) {
        MediaSessionManager$RemoteUserInfoImplApi28 impl = controllerInfo.remoteUserInfo.impl;
        return impl.packageName + "(uid=" + impl.uid + (controllerInfo.interfaceVersion == 0 ? ", legacy" : "") + (controllerInfo.isTrusted ? ", trusted" : "") + ")";
    }
}
