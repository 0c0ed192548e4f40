/*
 * Memberless class whose shared instance is exposed through INSTANCE.
 */
package com.renbetia.feature.player.impl.presentation.common.utils;

public final class BugReportLog {

    public static final BugReportLog INSTANCE = new BugReportLog();

    public BugReportLog() { }
}
