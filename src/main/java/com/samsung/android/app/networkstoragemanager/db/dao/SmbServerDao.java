/*
 * Declares the SMB server record operations: insert and update abort on conflict, delete matches
 * by key, and two queries read rows.
 */
package com.samsung.android.app.networkstoragemanager.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.samsung.android.app.networkstoragemanager.db.model.SmbServer;

import java.util.List;

@Dao
public interface SmbServerDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(SmbServer server);

    @Delete
    int bulkDelete(List<SmbServer> server);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(SmbServer server);

    /**
     * Lists only rows whose serverAddType is 0.
     */
    @Query("SELECT * FROM smb_server WHERE serverAddType = 0")
    List<SmbServer> getAllSMBServer();

    @Query("SELECT * FROM smb_server WHERE _id = :id")
    List<SmbServer> SelectSMBServerByID(long id);
}
