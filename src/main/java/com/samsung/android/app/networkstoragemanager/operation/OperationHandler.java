/*
 * Contract for file work on one configured server, built by NsmHandlerFactory with the server's
 * settings and an OperationMonitor, and called through NsmFacade. Paths are strings on that
 * server; resolveFile exposes a commons-vfs FileObject so two handlers, possibly of different
 * protocols, can be streamed into each other for cross-server copy and move.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import org.apache.commons.vfs2.FileObject;

public interface OperationHandler {
    // Connect
    boolean connect(String address, int port, String username, String password);

    // Get file/folder object
    Bundle getFileList(String path, Bundle extra) throws IOException;
    Bundle getFileObject(String path, Bundle extra) throws IOException;
    boolean createFolder(String path, String name) throws IOException;
    boolean rename(String path, String newName) throws IOException;
    FileObject resolveFile(String path) throws IOException;

    // Operation Copy, Move, Delete, Download
    boolean upload(long fileSize, String targetPath, String fileName, ParcelFileDescriptor localFileFd) throws IOException;
    boolean download(String sourcePath, String destinationPath, String fileName) throws IOException;
    boolean delete(String path) throws IOException;
    boolean internalCopy(String fromPath, String toPath, String targetName) throws IOException;
    boolean internalMove(String fromPath, String toPath, String targetName) throws IOException;

    // ETC
    boolean exist(String path) throws IOException;
    boolean exist(String parentPath, String name) throws IOException;
    ParcelFileDescriptor getFileDescriptor(String path) throws IOException;
    /**
     * Receives the command codes that Command.relatedServerInfo does not claim.
     */
    Bundle execute(int command, Bundle extra) throws Exception;
}
