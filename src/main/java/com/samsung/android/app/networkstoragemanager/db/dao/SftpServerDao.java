/*
 * Declares the Room data-access contract for the sftp_server table: single-row insert and update,
 * batch delete by entity, and reads of every row or of the rows with a given _id.
 */
package com.samsung.android.app.networkstoragemanager.db.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.samsung.android.app.networkstoragemanager.db.model.SftpServer;

import java.util.List;

@Dao
public interface SftpServerDao {
    /**
     * REPLACE removes a row that conflicts on a key and inserts the new one, so saving an existing
     * id overwrites it instead of throwing.
     */
    @Insert(onConflict = REPLACE)
    long insert(SftpServer sftpServer);

    @Delete
    int bulkDelete(List<SftpServer> sftpServers);

    @Update
    int update(SftpServer SftpServer);


    @Query("SELECT * FROM sftp_server")
    List<SftpServer> getAllSftpServer();

    @Query("SELECT * FROM sftp_server WHERE _id = :servertID")
    List<SftpServer> SelectSFTPServerByID(long servertID);


}
