/*
 * Re-enters one of four dialog composables with the stored subject, the two stored actions and the
 * stored changed flags, chosen by classId. The five-argument constructor takes classId explicitly,
 * while the string and Function1 constructor fixes it at 3. invoke uses only the composer it is
 * handed; its second argument is never read. Every branch passes updateChangedFlags(changedFlags |
 * 1) as the flags for the nested call.
 */
package com.renbetia.android;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.DownloadsScreenKt;
import com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen.RemoveRequest;
import com.renbetia.feature.main.impl.presentation.mobile.profile_screens.devices_screen.DeviceItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateAvailableDialogKt$$ExternalSyntheticLambda3 implements Function2 {
    public final byte classId;
    /**
     * Holds a String, a RemoveRequest or a Function1 depending on classId; invoke casts it to
     * match.
     */
    public final Object subject;
    public final Function0 firstAction;
    /**
     * Typed as Function because it holds a Function0 for classIds 0 to 2 and a Function1 for the
     * rename dialog.
     */
    public final Function secondAction;
    /**
     * Narrowed from int to short on construction.
     */
    public final short changedFlags;

    /**
     * onRename goes into secondAction and onDismiss into firstAction, which the default branch
     * reads back in that order.
     */
    public UpdateAvailableDialogKt$$ExternalSyntheticLambda3(String name, Function1 onRename, Function0 onDismiss, int changed) {
        classId = 3;
        subject = name;
        secondAction = onRename;
        firstAction = onDismiss;
        changedFlags = (short) changed;
    }

    public UpdateAvailableDialogKt$$ExternalSyntheticLambda3(Object subject, Function0 firstAction, Function0 secondAction, int changed,
            byte classId) {
        this.classId = classId;
        this.subject = subject;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changedFlags = (short) changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        GapComposer composer = (GapComposer) composerArg;
        switch (classId) {
            case 0:
                // The casts assume subject and secondAction match classId; a mismatch throws
                // ClassCastException here.
                MainScreenKt.UpdateAvailableDialog((String) subject, firstAction, (Function0) secondAction, composer,
                        Updater.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                DownloadsScreenKt.RemoveDownloadDialog((RemoveRequest) subject, firstAction, (Function0) secondAction, composer,
                        Updater.updateChangedFlags(changedFlags | 1));
                return unit;
            case 2:
                DeviceItemKt.DeviceActivationDialog((Function1) subject, firstAction, (Function0) secondAction, composer,
                        Updater.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                // The default branch serves classId 3 and any unlisted value, and passes
                // secondAction before firstAction, unlike the other branches.
                DeviceItemKt.RenameDeviceDialog((String) subject, (Function1) secondAction, firstAction, composer,
                        Updater.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
