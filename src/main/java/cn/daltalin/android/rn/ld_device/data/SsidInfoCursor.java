/*
 * Writes SsidInfo objects into the store. The Factory creates one cursor per transaction, and
 * getId delegates to the getter in SsidInfo_. put sends ssid and pwd through one native collect
 * call and stores the returned id on the object.
 */
package cn.daltalin.android.rn.ld_device.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")

public final class SsidInfoCursor extends Cursor<SsidInfo> {




    static final class Factory implements CursorFactory<SsidInfo> {
        @Override
        public Cursor<SsidInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SsidInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SsidInfo_.SsidInfoIdGetter ID_GETTER = SsidInfo_.__ID_GETTER;



    /**
     * Ids come from SsidInfo_, so ssid maps to 2 and pwd to 3, as in the model.
     */
    private static final int __ID_ssid = SsidInfo_.ssid.id;
    private static final int __ID_pwd = SsidInfo_.pwd.id;


    public SsidInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SsidInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SsidInfo entity) {
        return ID_GETTER.getId(entity);
    }


    /**
     * @noinspection ConstantConditions
     */
    @Override
    public long put(SsidInfo entity) {
        String ssid = entity.getSsid();
        // Each string is checked on its own. If ssid is set but pwd is null, ssid goes under id 2
        // and pwd's slot gets id 0 like the unused slots, so only non-null strings are sent.
        int __id1 = ssid != null ? __ID_ssid : 0;
        String pwd = entity.getPwd();
        int __id2 = pwd != null ? __ID_pwd : 0;

        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, ssid, __id2, pwd, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The store's assigned id is copied back onto the entity before it is returned.
        entity.setId(__assignedId);
        return __assignedId;
    }

}
