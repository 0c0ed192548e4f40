/*
 * Carries a start and end schema version plus a class id for one migration.
 */
package com.renbetia.feature.downloads.impl.data.db;

public final class DownloadsDatabase_AutoMigration_2_3_Impl {
    // Tells apart the migration variants that share this class
    public final byte classId;
    public final byte startVersion;
    public final byte endVersion;

    public DownloadsDatabase_AutoMigration_2_3_Impl(int startVersion, int endVersion, byte classId) {
        this.classId = classId;
        // Versions are narrowed to byte, so they hold values only up to 127.
        this.startVersion = (byte) startVersion;
        this.endVersion = (byte) endVersion;
    }

}
