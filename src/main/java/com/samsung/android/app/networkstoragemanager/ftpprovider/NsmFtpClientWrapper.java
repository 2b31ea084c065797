/*
 * Extends the Commons VFS FTP client wrapper so that connections come from NsmFtpClientFactory, a
 * directory listing survives one dropped connection, and failed file operations are logged with
 * the server's reply. The superclass keeps the live FTPClient private, so the listing code reaches
 * it through a reflective call to getFtpClient on each use. A listing either lists an empty path
 * directly or records the working directory, changes into the target, lists it and changes back.
 * Rename, mkdir, delete and rmdir defer to the superclass and only add a warning on a false
 * result.
 */
package com.samsung.android.app.networkstoragemanager.ftpprovider;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.UserAuthenticationData;
import org.apache.commons.vfs2.provider.GenericFileName;
import org.apache.commons.vfs2.provider.ftp.FTPClientWrapper;
import org.apache.commons.vfs2.util.UserAuthenticatorUtils;

public class NsmFtpClientWrapper extends FTPClientWrapper {

    private static final String TAG = "NSM";

    /**
     * Credentials come from the authentication data when it holds them, and otherwise from the
     * user name and password embedded in the root file name; the root path and this wrapper's
     * options also go to the factory.
     */
    @Override
    protected FTPClient createClient(final GenericFileName root, final UserAuthenticationData authData)
            throws FileSystemException {
        return NsmFtpClientFactory.createConnection(
                root.getHostName(),
                root.getPort(),
                UserAuthenticatorUtils.getData(
                        authData,
                        UserAuthenticationData.USERNAME,
                        UserAuthenticatorUtils.toChar(root.getUserName())),
                UserAuthenticatorUtils.getData(
                        authData,
                        UserAuthenticationData.PASSWORD,
                        UserAuthenticatorUtils.toChar(root.getPassword())),
                root.getPath(),
                getFileSystemOptions());
    }

    /**
     * Creates a new instance.
     * @param root The root path.
     * @param fileSystemOptions FileSystemOptions.
     * @throws FileSystemException if an error occurs.
     */
    protected NsmFtpClientWrapper(final GenericFileName root, final FileSystemOptions fileSystemOptions)
            throws FileSystemException {
        super(root, fileSystemOptions);
    }

    // The superclass keeps its FTP client private, so it is fetched via reflection.
    private FTPClient getFtpClientInternal() throws FileSystemException {
        try {
            // getSuperclass resolves to FTPClientWrapper, and getDeclaredMethod is used because it
            // also finds private methods; setAccessible lifts the private check so the invoke can
            // run.
            Method getFtpClientMethod = Objects.requireNonNull(NsmFtpClientWrapper.class.getSuperclass()).getDeclaredMethod("getFtpClient");
            getFtpClientMethod.setAccessible(true);
            return (FTPClient) getFtpClientMethod.invoke(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            // The client's own failure, such as a refused connection or login, is passed on.
            if (e.getCause() instanceof FileSystemException) {
                throw (FileSystemException) e.getCause();
            }
        }
        // Reached when the reflective call itself fails, or the client failed otherwise.
        throw new FileSystemException("vfs.provider.ftp/change-work-directory.error", "nsm!@");
    }

    /**
     * On any IOException the connection is dropped and the listing is tried exactly once more, so
     * the second attempt can run on a new connection; an error from that attempt reaches the
     * caller.
     */
    @Override
    public FTPFile[] listFiles(String relPath) throws IOException {
        try {
            return listFilesInDirectory(relPath);
        } catch (IOException e) {
            disconnect();
            // if it still fails, pass on the exception
            return listFilesInDirectory(relPath);
        }
    }

    /**
     * Returns null instead of throwing when the directory cannot be entered, but throws
     * FileSystemException when it cannot change back, because later commands would otherwise run
     * in the wrong directory.
     */
    private FTPFile[] listFilesInDirectory(String relPath)
            throws IOException {
        String workingDirectory = null;

        // An empty path is listed directly first
        if (TextUtils.isEmpty(relPath)) {
            // For null or "", the list is returned only on a positive completion reply; otherwise
            // a null path falls through to list the current directory, and "" goes on to a CWD
            // attempt.
            FTPFile[] fileList = getFtpClientInternal().listFiles(relPath);
            int rc = getFtpClientInternal().getReplyCode();
            if (FTPReply.isPositiveCompletion(rc)) {
                return fileList;
            }
        }

        // If the relPath is not null, then attempt to do a "CWD" call into the
        // directory
        if (relPath != null) {
            // The directory is recorded before the CWD so it can be restored afterwards; for
            // example, with /home recorded and relPath docs, the sequence is PWD, CWD docs, LIST,
            // CWD /home.
            workingDirectory = getFtpClientInternal().printWorkingDirectory();

            if (!getFtpClientInternal().changeWorkingDirectory(relPath)) {
                reportReplyCode("listFilesInDirectory ] changeWorkingDirectory to relPath(" + relPath  + ")", false);
                return null;
            }
        }

        // List the files
        FTPFile[] fileList = getFtpClientInternal().listFiles();

        // If we changed directories, then go back to whence we came
        if ((relPath != null) && (!getFtpClientInternal().changeWorkingDirectory(workingDirectory))) {
            reportReplyCode("listFilesInDirectory ] changeWorkingDirectory to workingDirectory(" + workingDirectory + ")", false);
            throw new FileSystemException("vfs.provider.ftp.wrapper/change-work-directory-back.error", workingDirectory);
        }

        return fileList;
    }

    /**
     * Logs only when success is false, reading the code and text of the last reply; an IOException
     * while reading them is itself just logged, so reporting never changes the outcome of the
     * operation.
     */
    private void reportReplyCode(String command, boolean success) {
        try {
            if (!success) {
                int replyCode = getReplyCode();
                String replyString = getReplyString();
                Log.w(TAG, "reportReplyCode ] " + command + " ReplyCode = " + replyCode + " ReplyString = " + replyString);
            }
        } catch (IOException e) {
            Log.w(TAG, "reportReplyCode ] IOException = " + e);
        }
    }

    @Override
    public boolean rename(String from, String to) throws IOException {
        // These four operations return the superclass result unchanged and only add a warning on
        // failure; for example, a false rename logs the old name, the new name and the server's
        // reply.
        boolean success = super.rename(from, to);
        String command = "rename oldName = " + from + " newName = " + to;
        reportReplyCode(command, success);
        return success;
    }

    @Override
    public boolean makeDirectory(String pathName) throws IOException {
        boolean success = super.makeDirectory(pathName);
        String command = "makeDirectory " + pathName;
        reportReplyCode(command, success);
        return success;
    }

    @Override
    public boolean deleteFile(String pathName) throws IOException {
        boolean success = super.deleteFile(pathName);
        String command = "deleteFile " + pathName;
        reportReplyCode(command, success);
        return success;
    }

    @Override
    public boolean removeDirectory(String pathName) throws IOException {
        boolean success = super.removeDirectory(pathName);
        String command = "removeDirectory " + pathName;
        reportReplyCode(command, success);
        return success;
    }
}
