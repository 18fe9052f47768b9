/*
 * Keeps one process-wide greenDAO setup for the house.db database, held in a singleton that stores
 * its context only through a weak reference. The constructor builds the open helper, then the
 * DaoMaster over the writable database, then one DaoSession. Callers get the master or session
 * through the synchronized accessors, which create each object once and reuse it.
 */
package com.torrezo.lib_request.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.torrezo.lib_request.greendao.DaoMaster
import com.torrezo.lib_request.greendao.DaoSession
import java.lang.ref.WeakReference

class HouseDbManager {
    private val TAG = "HouseDbManager"
    companion object {
        @Volatile
        private var instance: HouseDbManager? = null

        /**
         * Only the first call's context is used; later calls return the existing instance and
         * ignore the argument.
         */
        @Synchronized
        fun getInstance(context: Context?): HouseDbManager {
            if (instance == null) {
                instance = HouseDbManager(WeakReference(context))
            }
            return instance!!
        }
    }

    private var mDaoMaster: DaoMaster? = null
    private var mDaoSession: DaoSession? = null
    private var mDevOpenHelper: DaoMaster.DevOpenHelper? = null
    private val mDbName = "house.db"
    private val weakReference: WeakReference<Context?>

    /**
     * Order matters: the helper must exist before getDaoMaster opens the writable database, and
     * the session is built from that master; the bare daoSession line only runs the getter so the
     * session is created now.
     */
    private constructor(weakReference: WeakReference<Context?>) {
        this.weakReference = weakReference
        mDevOpenHelper = DaoMaster.DevOpenHelper(weakReference.get(), mDbName)
        getDaoMaster()
        daoSession
    }

    /**
     * 获取sqlitedatabase
     */
    fun getReadableDatabase(): SQLiteDatabase? {
        if (mDevOpenHelper == null) getInstance(weakReference.get())
        return mDevOpenHelper?.readableDatabase
    }

    fun getWritableDatabase(): SQLiteDatabase? {
        if (mDevOpenHelper == null) getInstance(weakReference.get())
        return mDevOpenHelper?.writableDatabase
    }

    /**
     * 获取DaoMaster
     */
    @Synchronized
    fun getDaoMaster(): DaoMaster {
        // Created once over the writable database and reused on every later call.
        if (mDaoMaster == null) {
            mDaoMaster = DaoMaster(getWritableDatabase())
        }
        return mDaoMaster!!
    }

    /**
     * 获取DaoSession
     */
    @get:Synchronized
    val daoSession: DaoSession get() {
        // A single session is created from the master and shared by all callers.
        if (mDaoSession == null) {
            mDaoSession = getDaoMaster().newSession()
        }
        return mDaoSession!!
    }

}
