/*
 * Builds a user-agent string from the app name, the installed version name and the capitalized app
 * type, and caches it after the first request. The constructor stores the context and type and
 * registers a lazy initializer, which getUserAgent forces. capitalize is a static helper that
 * changes only the first character.
 */
package com.renbetia.core.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renbetia.android.R;
import com.renbetia.core.domain.model.AppType;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppInfoImpl {

    public final Context context;
    public final AppType appType;
    public final Lazy<String> userAgent$delegate;

    public AppInfoImpl(
            Context context,
            AppType appType
    ) {
        this.context = context;
        this.appType = appType;
        // Runs only on the first getUserAgent call; Kotlin's default lazy is synchronized, so
        // concurrent first calls still compute the value once.
        this.userAgent$delegate = LazyKt.lazy(() -> {
            String appName = context.getString(R.string.app_name);
            String appVersion = "";

            // If the package lookup throws NameNotFoundException, the version stays empty and the
            // result has no space, such as Name-Tv.
            try {
                PackageInfo versionInfo = this.context.getPackageManager().getPackageInfo(
                        this.context.getPackageName(),
                        0
                );

                if (versionInfo.versionName != null) {
                    appVersion = " " + versionInfo.versionName;
                }

            } catch (PackageManager.NameNotFoundException ex) {
                /* ignore */
            }

            String appTypeName = capitalize(appType.name());
            // Example: app name X, version name 1.2 and type name tv give X 1.2-Tv.
            return appName + appVersion + "-" + appTypeName;
        });
    }

    public String getUserAgent() {
        return userAgent$delegate.getValue();
    }

    /**
     * Returns empty input unchanged; otherwise only the first character may change and the rest of
     * the string is appended as-is, so tv becomes Tv.
     */
    public static String capitalize(String str) {
        if (str.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char firstChar = str.charAt(0);
            String restChars;

            if (Character.isLowerCase(firstChar)) {
                String capitalized = String.valueOf(firstChar).toUpperCase(Locale.ROOT);
                if (capitalized.length() > 1) {
                    char ch = 0x149;
                    if (firstChar != ch) {
                        restChars = capitalized.charAt(0) + capitalized.substring(1).toLowerCase(Locale.ROOT);
                    } else {
                        // U+0149 keeps its full uppercase form.
                        restChars = capitalized;
                    }
                } else {
                    // Single-char uppercase: use the titlecase form instead.
                    restChars = String.valueOf(Character.toTitleCase(firstChar));
                }
            } else {
                // No need to handle if the first character isn't lowercased.
                restChars = String.valueOf(firstChar);
            }

            str = sb.append(restChars).append(str.substring(1)).toString();
        }

        return str;
    }
}
