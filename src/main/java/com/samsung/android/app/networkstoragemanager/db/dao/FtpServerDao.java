/*
 * Declares the Room data-access contract for the ftp_server table: single-row insert and update,
 * batch delete by entity, and reads filtered either by securityMode or by _id, each mapped to SQL
 * by the implementing class.
 */
package com.samsung.android.app.networkstoragemanager.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.samsung.android.app.networkstoragemanager.db.model.FtpServer;

import java.util.List;

@Dao
public interface FtpServerDao {
    @Insert
    long insert(FtpServer ftpServer);


    @Delete
    int bulkDelete(List<FtpServer> server);


    @Update
    int update(FtpServer currentFtpServer);

    /**
     * A null mode can never match, since SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM ftp_server WHERE securityMode = :mode")
    List<FtpServer> getAllFtpServer(String mode);

    @Query("SELECT * FROM ftp_server WHERE _id = :servertID")
    List<FtpServer> SelectFTPServerByID(long servertID);

}
