/*
 * Maps DownloadStatus to its Int value for ObjectBox storage and back.
 */
package cn.daltalin.android.rn.ld_user.data

import cn.daltalin.android.rn.ld_user.enumerate.DownloadStatus
import io.objectbox.converter.PropertyConverter

class DownloadStatusConverter : PropertyConverter<DownloadStatus, Int> {
    /**
     * Scans all enum constants in order; a stored number that matches none of their values yields
     * WAIT instead of an error.
     */
    override fun convertToEntityProperty(databaseValue: Int): DownloadStatus {
        for (value in DownloadStatus.values()) {
            if (value.value == databaseValue) {
                return value
            }
        }
        return DownloadStatus.WAIT
    }

    override fun convertToDatabaseValue(entityProperty: DownloadStatus): Int {
        return entityProperty.value
    }
}
