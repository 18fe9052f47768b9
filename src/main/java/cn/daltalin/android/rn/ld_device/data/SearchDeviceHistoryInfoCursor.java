/*
 * Writes SearchDeviceHistoryInfo objects into the store. The Factory lets the library create one
 * cursor per transaction, and getId reads the id through the getter shared with
 * SearchDeviceHistoryInfo_. put copies name and searchTime into one native collect call, then
 * stores the returned id back on the object.
 */
package cn.daltalin.android.rn.ld_device.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")

public final class SearchDeviceHistoryInfoCursor extends Cursor<SearchDeviceHistoryInfo> {




    static final class Factory implements CursorFactory<SearchDeviceHistoryInfo> {
        @Override
        public Cursor<SearchDeviceHistoryInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SearchDeviceHistoryInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SearchDeviceHistoryInfo_.SearchDeviceHistoryInfoIdGetter ID_GETTER =
            SearchDeviceHistoryInfo_.__ID_GETTER;


    /**
     * Property ids are read once from the metadata class, so put sends the same ids the model
     * declares: 2 for name and 3 for searchTime.
     */
    private static final int __ID_name = SearchDeviceHistoryInfo_.name.id;
    private static final int __ID_searchTime = SearchDeviceHistoryInfo_.searchTime.id;

    public SearchDeviceHistoryInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchDeviceHistoryInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchDeviceHistoryInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public long put(SearchDeviceHistoryInfo entity) {
        String name = entity.getName();
        // A null name is sent with property id 0, the same id every unused slot in the call
        // carries, so no name value goes with it. A non-null name is sent under id 2.
        int __id2 = name != null ? __ID_name : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, name, 0, null, 0, null, 0, null, __ID_searchTime, entity.getSearchTime(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The id returned by the store is written back, so the caller's object carries it once put
        // returns.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
