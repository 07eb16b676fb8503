package com.norlario.delivery;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garvolio.openx.client.OpenxClient;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.norlario.delivery.db.AppDataBase;
import com.norlario.delivery.db.biz.PostmanDBBiz;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The stored postman: PostmanDBBiz through the DBFlow classes onto the app's SQLite file. */
public class PostmanDBBizTest extends AppTestBase {

    @Test
    public void saveUpdatesByUniqueCodeThenDeleteAndDeleteAll() {
        // The server's first postman; the second one's code, PM0002, is checked after the delete.
        PostmanModel li = service().getPostmen().get(0);
        li.setLoginToken("token-1");
        assertTrue(PostmanDBBiz.save(li));
        // Ids come from the database file itself, not through PostmanDBBiz.
        List<Long> firstIds = ids();
        assertEquals(1, firstIds.size());

        // the same unique code again: the row is updated in place, every field read back
        li.setPostmanName("李明明");
        li.setLoginToken("token-2");
        assertTrue(PostmanDBBiz.save(li));
        // Same ids: the second save updated the row in place rather than deleting and inserting.
        assertEquals(firstIds, ids());
        // Compared as JSON, so every field must be read back, not only the name and token.
        assertEquals(OpenxClient.gson().toJson(li), OpenxClient.gson().toJson(PostmanDBBiz.get()));

        // another code is another row; delete takes only its own
        assertTrue(PostmanDBBiz.save(service().getPostmen().get(1)));
        assertEquals(2, ids().size());
        assertTrue(PostmanDBBiz.delete(li));
        // Only the second postman's row remains.
        assertEquals("PM0002", PostmanDBBiz.get().getPostmanUniqueCode());

        assertTrue(PostmanDBBiz.deleteAll());
        assertNull(PostmanDBBiz.get());
        assertEquals(0, ids().size());
        // Null is refused with false, for save and for delete.
        assertFalse(PostmanDBBiz.save(null));
        assertFalse(PostmanDBBiz.delete(null));
    }

    /** The ids of the table's rows, read from the database file itself. */
    private static List<Long> ids() {
        // The file is AppDataBase.NAME plus ".db" in the app's database directory.
        String file = RuntimeEnvironment.getApplication().getDatabasePath(AppDataBase.NAME + ".db").getPath();
        List<Long> ids = new ArrayList<>();
        // Opened read-only; try-with-resources closes both the cursor and the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT id FROM PostmanDBModel", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }
}
