package com.renbetia.feature.player.impl.presentation.common.utils;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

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
    public static String describe(MediaSession.ControllerInfo controllerInfo) {
        return controllerInfo.getPackageName() + "(uid=" + controllerInfo.getUid() + (controllerInfo.getInterfaceVersion() == 0 ? ", legacy" : "") + (controllerInfo.isTrusted() ? ", trusted" : "") + ")";
    }

    /**
     * The one media session of the app follows [player]: made for it the first time, handed to it
     * afterwards, so system controls and headsets drive the player on screen.
     */
    public void synchronizeWithPlayer(Player player) {
        if (mediaSession == null) {
            mediaSession = new MediaSession.Builder(context, player).build();
            logBuffer.append("SES", "media session created");
        } else if (mediaSession.getPlayer() != player) {
            mediaSession.setPlayer(player);
            logBuffer.append("SES", "media session moved to a new player");
        }
    }
}
