/*
 * Returns a device diagnostics string on each invoke, and the kind byte fixed at construction
 * picks its content. Kind 0 joins the build fingerprint and the diagnostics object's software
 * codec module version with a pipe. Every other kind looks up installed package versions itself.
 */
package com.renbetia.feature.player.impl.presentation.common.di;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.renbetia.feature.player.impl.presentation.common.utils.PlayerDeviceDiagnostics;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PlayerDeviceInfoSupplier implements Function0<String> {
    // 0 — отпечаток устройства, иначе — версия модуля программных кодеков
    public final byte kind;
    public final PlayerDeviceDiagnostics diagnostics;

    public PlayerDeviceInfoSupplier(PlayerDeviceDiagnostics playerDeviceDiagnostics, byte kind) {
        this.kind = kind;
        this.diagnostics = playerDeviceDiagnostics;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        switch (this.kind) {
            case 0:
                PlayerDeviceDiagnostics playerDeviceDiagnostics = this.diagnostics;
                StringBuilder sb = new StringBuilder();
                // Result looks like "fingerprint|version", with the pipe as the only separator.
                sb.append(Build.FINGERPRINT);
                sb.append("|");
                sb.append(playerDeviceDiagnostics.getSwCodecModuleVersion());
                return sb.toString();
            default:
                // Below API level 29 no package lookup is tried and a fixed placeholder string is
                // returned.
                if (Build.VERSION.SDK_INT < 29) {
                    return "n/a (sdk < 29)";
                }
                // Packages are tried in list order and the first one the package manager resolves
                // wins, giving for example "pkg v=12 (1.2)". A missing package is skipped, and
                // "not found" is returned only when none resolves.
                for (String str : (List<String>) PlayerDeviceDiagnostics.SW_CODEC_MODULE_PACKAGES) {
                    try {
                        PackageInfo packageInfo = this.diagnostics.getContext().getPackageManager().getPackageInfo(str, 1073741824);
                        return str + " v=" + packageInfo.getLongVersionCode() + " (" + packageInfo.versionName + ")";
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                }
                return "not found";
        }
    }
}
