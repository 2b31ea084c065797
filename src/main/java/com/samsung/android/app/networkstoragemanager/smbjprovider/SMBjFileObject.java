/*
 * Exposes one path on an SMB share as an Apache Commons VFS file object, with each VFS operation
 * carried out through an SMBJ share handle taken from the owning file system. The type, size,
 * last-write time and writability are cached in fields that start unset (null or -1). They are
 * filled on first use or copied from the parent's directory listing, and cleared again in
 * doDetach. Each operation turns the object's VFS name into a share-relative path with
 * getFilePath. It converts SMBApiException into a FileSystemException whose message key is picked
 * by throwFileSystemException from the NT status code.
 */
package com.samsung.android.app.networkstoragemanager.smbjprovider;

import android.util.Log;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.mserref.NtStatus;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileBasicInformation;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.msfscc.fileinformation.FileStandardInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.smbj.share.Directory;
import com.hierynomus.smbj.share.DiskEntry;
import com.hierynomus.smbj.share.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileNotFolderException;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.provider.AbstractFileName;
import org.apache.commons.vfs2.provider.AbstractFileObject;
import org.apache.commons.vfs2.provider.UriParser;

public class SMBjFileObject extends AbstractFileObject<SMBjFileSystem> {

    private static final String TAG = "SMBjFileObject";
    /**
     * Source of the SMBJ share used by every server call and of name resolution when building
     * child objects.
     */
    final private SMBjFileSystem mFileSystem;

    /**
     * Every key thrown by throwFileSystemException is this prefix plus a suffix, for example
     * "vfs.provider.smbj/access-denied".
     */
    final private static String exceptionStringPrefix = "vfs.provider.smbj/";

    /**
     * Cached attributes: null or -1 means not yet known, so the next doGet call asks the server;
     * listing a parent folder may fill them in ahead of time.
     */
    private FileType mFileType;
    private long mContentSize;
    private long mLastModifiedTime;
    private Boolean mIsWritable;

    /**
     * All caches start unset so the first query for each attribute reaches the server.
     */
    protected SMBjFileObject(final AbstractFileName name, final SMBjFileSystem fileSystem) throws FileSystemException {
        super(name, fileSystem);
        mFileSystem = fileSystem;

        mContentSize = -1;
        mLastModifiedTime = -1;
        mFileType = null;
        mIsWritable = null;
    }

    /**
     * Removes the leading "/" of the VFS path to give a path relative to the share, for example
     * "/docs/a.txt" becomes "docs/a.txt" and the root "/" becomes "", which doGetType treats as
     * the share root.
     */
    private static String getFilePath(final FileObject fileObject) {
        try {
            // throws FileSystemException if decoding the path fails
            return fileObject.getName().getPathDecoded().substring(1);
        } catch (final FileSystemException e) {
            e.printStackTrace();
            // Falls back to the raw, still-encoded path so a decoding failure does not abort the
            // caller.
            return fileObject.getName().getPath().substring(1);
        }
    }

    /**
     * Convert SMBApiException to FileSystemException.
     * Note that the function will always throw the
     * converted FileSystemException.
     * @param smbApiException The SMBApiException.
     * @throws FileSystemException The converted exception.
     */
    private void throwFileSystemException(final SMBApiException smbApiException)
            throws FileSystemException {
        // Each listed NT status maps to its own key, with the public URI as the message argument;
        // the status codes differ, so the order of the checks does not change the result.
        final long statusCode = smbApiException.getStatusCode();
        if (statusCode == NtStatus.STATUS_ACCESS_DENIED.getValue()) {
            throw new FileSystemException(exceptionStringPrefix + "access-denied",
                    smbApiException, new Object[]{getPublicURIString()});
        }
        if (statusCode == NtStatus.STATUS_BAD_NETWORK_NAME.getValue()) {
            throw new FileSystemException(exceptionStringPrefix + "wrong-share-name",
                    smbApiException, new Object[]{getPublicURIString()});
        }
        if (statusCode == NtStatus.STATUS_LOGON_FAILURE.getValue()) {
            throw new FileSystemException(exceptionStringPrefix + "wrong-authentication",
                    smbApiException, new Object[]{getPublicURIString()});
        }
        if (statusCode == NtStatus.STATUS_DELETE_PENDING.getValue()) {
            throw new FileSystemException(exceptionStringPrefix + "delete-pending",
                    smbApiException, new Object[]{getPublicURIString()});
        }
        if (statusCode == NtStatus.STATUS_NOT_A_DIRECTORY.getValue()) {
            throw new FileSystemException(exceptionStringPrefix + "not-a-directory",
                    smbApiException, new Object[]{getPublicURIString()});
        }
        if (statusCode == NtStatus.STATUS_FILE_IS_A_DIRECTORY.getValue()) {
            throw new FileSystemException(exceptionStringPrefix + "not-a-file",
                    smbApiException, new Object[]{getPublicURIString()});
        }
        if (statusCode == NtStatus.STATUS_DIRECTORY_NOT_EMPTY.getValue()) {
            throw new FileSystemException(exceptionStringPrefix + "directory-not-empty",
                    smbApiException, new Object[]{getPublicURIString()});
        }

        // Any status not matched above ends here, so the method throws on every path.
        Log.d(TAG, "Ignoring unknown exception in throwFileSystemException.");
        smbApiException.printStackTrace();
        throw new FileSystemException(exceptionStringPrefix + "unhandled", smbApiException,
                new Object[]{getPublicURIString()});
    }

    @Override
    protected void doAttach() throws Exception {
        // Resolves the type eagerly when VFS attaches the object; doGetType does not throw for SMB
        // errors, so attaching a missing path still succeeds with IMAGINARY.
        doGetType();
    }

    @Override
    protected void doDetach() throws Exception {
        // Resetting to the unset markers forces the next query for each attribute to go back to
        // the server.
        mContentSize = -1;
        mLastModifiedTime = -1;
        mFileType = null;
        mIsWritable = null;
    }

    private static boolean isReadOnlyAttributeSet(final long fileAttributes) {
        // Tests one bit of the raw attribute mask that the server reports for an entry.
        return EnumWithValue.EnumUtils.isSet(fileAttributes, FileAttributes.FILE_ATTRIBUTE_READONLY);
    }

    private static boolean isDirectoryAttributeSet(final long fileAttributes) {
        return EnumWithValue.EnumUtils.isSet(fileAttributes, FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
    }

    @Override
    protected boolean doIsWriteable() throws Exception {
        // Only the first call reaches the server; the entry is opened with FILE_READ_ATTRIBUTES
        // only and FILE_OPEN, so a missing path fails instead of being created.
        if (mIsWritable == null) {
            try {
                final String smbFilePath = getFilePath(this);
                try (final DiskEntry smbjFile = mFileSystem.getShare().open(smbFilePath,
                        EnumSet.of(AccessMask.FILE_READ_ATTRIBUTES),
                        null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)) {
                    final long fileAttributes = smbjFile.getFileInformation(FileBasicInformation.class).getFileAttributes();
                    // Writability is just the absence of the read-only attribute; folder
                    // permissions or share ACLs are not consulted here.
                    mIsWritable = !isReadOnlyAttributeSet(fileAttributes);
                } catch (final SMBApiException smbApiException) {
                    throwFileSystemException(smbApiException);
                }
            } catch (final SMBApiException smbApiException) {
                throwFileSystemException(smbApiException);
            }
        }
        // Unboxes the cached Boolean, which is set on this path because any failure above throws.
        return mIsWritable;
    }

    @Override
    protected long doGetContentSize() throws Exception {
        // The size comes from FileStandardInformation's end-of-file value in bytes and is cached
        // the same way as the other attributes.
        if (mContentSize == -1) {
            try {
                final String smbFilePath = getFilePath(this);
                try (final DiskEntry smbjFile = mFileSystem.getShare().open(smbFilePath,
                        EnumSet.of(AccessMask.FILE_READ_ATTRIBUTES),
                        null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)) {
                    mContentSize = smbjFile.getFileInformation(FileStandardInformation.class).getEndOfFile();
                } catch (final SMBApiException smbApiException) {
                    throwFileSystemException(smbApiException);
                }
            } catch (final SMBApiException smbApiException) {
                throwFileSystemException(smbApiException);
            }
        }

        return mContentSize;
    }

    @Override
    protected InputStream doGetInputStream() throws Exception {
        InputStream inputStream = null;
        try {
            final String smbFilePath = getFilePath(this);
            // The anonymous stream's field initializers run while it is being constructed, inside
            // this try, so an SMBApiException from openFile is caught below and converted.
            inputStream = new InputStream() {
                // GENERIC_READ with FILE_OPEN opens an existing file only; a missing one raises
                // SMBApiException.
                final File file = mFileSystem.getShare().openFile(
                        smbFilePath,
                        EnumSet.of(AccessMask.GENERIC_READ),
                        null,
                        SMB2ShareAccess.ALL,
                        SMB2CreateDisposition.FILE_OPEN,
                        null);

                final InputStream inputStream = file.getInputStream();

                @Override
                public int read() throws IOException {
                    return inputStream.read();
                }

                @Override
                public int read(final byte[] b) throws IOException {
                    return inputStream.read(b);
                }

                @Override
                public int read(final byte[] b, final int off, final int len) throws IOException {
                    return inputStream.read(b, off, len);
                }

                @Override
                public void close() throws IOException {
                    // Closes the SMBJ stream first, then the file handle, so the server handle is
                    // released when the caller closes the stream.
                    inputStream.close();
                    file.close();
                }

                @Override
                public int available() throws IOException {
                    return inputStream.available();
                }

                @Override
                public long skip(final long n) throws IOException {
                    return inputStream.skip(n);
                }
            };
        } catch (final SMBApiException smbApiException) {
            throwFileSystemException(smbApiException);
        }
        return inputStream;
    }

    @Override
    protected  OutputStream doGetOutputStream(final boolean bAppend) throws Exception {
        OutputStream outputStream = null;
        try {
            final String smbFilePath = getFilePath(this);
            // FILE_OPEN_IF creates the file when it is missing and keeps its content for appending;
            // FILE_OVERWRITE_IF also empties an existing file, so a shorter content leaves no old
            // bytes behind it.
            outputStream = new OutputStream() {
                // As with reading, opening the file happens during construction inside the try, so
                // SMB failures are converted by throwFileSystemException.
                final File file = mFileSystem.getShare().openFile(
                        smbFilePath,
                        EnumSet.of(AccessMask.GENERIC_WRITE),
                        null,
                        SMB2ShareAccess.ALL,
                        bAppend ? SMB2CreateDisposition.FILE_OPEN_IF : SMB2CreateDisposition.FILE_OVERWRITE_IF,
                        null);

                // The same append flag reaches SMBJ's stream, so in append mode writes start after
                // the existing content.
                final OutputStream outputStream = file.getOutputStream(bAppend);

                @Override
                public void write(final int b) throws IOException {
                    outputStream.write(b);
                }

                @Override
                public void write(final byte [] b) throws IOException {
                    outputStream.write(b);
                }

                @Override
                public void write(final byte [] b, final int off, final int len) throws IOException {
                    outputStream.write(b, off, len);
                }

                @Override
                public void flush() throws IOException {
                    outputStream.flush();
                }

                @Override
                public void close() throws IOException {
                    // The stream is closed before the handle so buffered data is written while the
                    // handle is still open.
                    outputStream.close();
                    file.close();
                }
            };
        } catch (final SMBApiException smbApiException) {
            throwFileSystemException(smbApiException);
        }
        return outputStream;
    }

    @Override
    protected FileType doGetType() throws Exception {
        // Checks fileExists before folderExists, each a separate server request; a regular file
        // costs one request and a folder two.
        if (mFileType == null) {
            try {
                final String smbFilePath = getFilePath(this);
                // An empty path is the share root.
                if (smbFilePath.length() == 0) {
                    mFileType = FileType.FOLDER;
                } else if (mFileSystem.getShare().fileExists(smbFilePath)) {
                    mFileType = FileType.FILE;
                } else if (mFileSystem.getShare().folderExists(smbFilePath)) {
                    mFileType = FileType.FOLDER;
                } else{
                    mFileType = FileType.IMAGINARY;
                }
            } catch (final SMBApiException smbApiException) {
                // SMB errors are logged and the path is reported as IMAGINARY rather than thrown,
                // so a failing lookup looks like a missing entry.
                smbApiException.printStackTrace();
                mFileType = FileType.IMAGINARY;
            }
        }

        return mFileType;
    }

    /**
     * Opens the folder with FILE_LIST_DIRECTORY and closes it through try-with-resources after
     * listing; an SMBApiException is left to the callers, which convert it.
     */
    private List<FileIdBothDirectoryInformation> getChildrenInformation() throws FileSystemException {
        final String smbFilePath = getFilePath(this);
        try (final Directory dir = mFileSystem.getShare().openDirectory(
                smbFilePath,
                EnumSet.of(AccessMask.FILE_LIST_DIRECTORY),
                null,
                SMB2ShareAccess.ALL,
                SMB2CreateDisposition.FILE_OPEN,
                null)) {
            final List<FileIdBothDirectoryInformation> childrenInformation = new ArrayList<>();
            for (final FileIdBothDirectoryInformation information : dir.list()) {
                final String fileName = information.getFileName();
                // The server's "." and ".." entries are dropped so only real children are
                // returned.
                if (!".".equals(fileName) && !"..".equals(fileName)) {
                    childrenInformation.add(information);
                }
            }
            return childrenInformation;
        }
    }

    /**
     * Builds a child from one directory entry without extra server calls; for example an entry
     * with the directory bit and the read-only bit set gives a FOLDER that is not writable.
     */
    private SMBjFileObject createChildFileObjectFromInformation(
            final FileIdBothDirectoryInformation fileInformation) throws FileSystemException {
        final long fileAttributes = fileInformation.getFileAttributes();
        final boolean isDirectory = isDirectoryAttributeSet(fileAttributes);
        final boolean isWritable = !isReadOnlyAttributeSet(fileAttributes);
        final long lastModifiedTime = fileInformation.getLastWriteTime().toEpochMillis();
        final long contentSize = fileInformation.getEndOfFile();
        final FileType fileType = isDirectory ? FileType.FOLDER : FileType.FILE;

        final FileName name = mFileSystem.getFileSystemManager()
                .resolveName(getName(), UriParser.encode(fileInformation.getFileName()));
        final SMBjFileObject smbjFileObject = (SMBjFileObject) mFileSystem.resolveFile(name);
        // Writing the listed values straight into the child's caches lets its later getType, size,
        // time and writability queries skip the server.
        smbjFileObject.mLastModifiedTime = lastModifiedTime;
        smbjFileObject.mContentSize = contentSize;
        smbjFileObject.mIsWritable = isWritable;
        smbjFileObject.mFileType = fileType;
        return smbjFileObject;
    }

    /**
     * Uses VFS's getType, which can attach the object; a FileSystemException from that lookup is
     * wrapped in the same FileNotFolderException type.
     */
    private void throwExceptionUnlessDirectory() throws FileNotFolderException {
        try {
            if (getType() != FileType.FOLDER) {
                throw new FileNotFolderException(getName());
            }
        } catch (final FileSystemException e) {
            throw new FileNotFolderException(getName(), e);
        }
    }

    @Override
    protected FileObject[] doListChildrenResolved() throws FileSystemException {
        // Listing is only attempted on a folder; a file or IMAGINARY path fails before any
        // directory handle is opened.
        throwExceptionUnlessDirectory();

        List<SMBjFileObject> children = new ArrayList<>();
        try {
            // Each child comes back with its caches already filled from the listing entry.
            for (final FileIdBothDirectoryInformation information : getChildrenInformation()) {
                children.add(createChildFileObjectFromInformation(information));
            }
        } catch (final SMBApiException smbApiException) {
            throwFileSystemException(smbApiException);
        }

        return children.toArray(new SMBjFileObject[0]);
    }

    @Override
    protected String[] doListChildren() throws Exception {
        throwExceptionUnlessDirectory();

        List<String> children = new ArrayList<>();
        try {
            // Returns the bare names as the server reports them, without the URI encoding that the
            // resolved listing applies.
            children = getChildrenInformation().stream()
                    .map(FileIdBothDirectoryInformation::getFileName)
                    .collect(Collectors.toList());
        } catch (final SMBApiException smbApiException) {
            throwFileSystemException(smbApiException);
        }

        return children.toArray(new String[0]);
    }

    @Override
    protected void doDelete() throws Exception {
        try {
            final String smbFilePath = getFilePath(this);
            // Dispatches on the cached or fetched type; an IMAGINARY path falls through both
            // branches and nothing is deleted.
            if (getType() == FileType.FILE) {
                mFileSystem.getShare().rm(smbFilePath);
            } else if (getType() == FileType.FOLDER) {
                // The true flag makes rmdir recursive, so a folder is removed together with its
                // contents.
                mFileSystem.getShare().rmdir(smbFilePath, true);
            }
        } catch (final SMBApiException smbApiException) {
            // STATUS_DELETE_PENDING means the entry is already scheduled for removal, so it is
            // logged and the delete counts as done; every other status is converted and thrown.
            if (smbApiException.getStatusCode() != NtStatus.STATUS_DELETE_PENDING.getValue()) {
                throwFileSystemException(smbApiException);
            } else {
                Log.d(TAG, "Ignoring STATUS_DELETE_PENDING in doDelete.");
            }
        }
    }

    @Override
    protected void doRename(final FileObject newfile) throws Exception {
        // The destination path is read before the destination object is closed.
        final String smbDstFilePath = getFilePath(newfile);
        newfile.close();

        // SMB paths separate folders with backslashes, so "docs/b.txt" becomes "docs\b.txt" before
        // it is passed to rename.
        final String newName = smbDstFilePath.replace('/', '\\');
        // The source is opened with DELETE access, the right SMB requires on a handle used for
        // renaming, and with FILE_OPEN so a missing source fails.
        try (final DiskEntry diskEntry = mFileSystem.getShare().open(getFilePath(this),
                EnumSet.of(AccessMask.DELETE), null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)) {
            diskEntry.rename(newName);
        } catch (final SMBApiException smbApiException) {
            throwFileSystemException(smbApiException);
        }
    }

    @Override
    protected void doCreateFolder() throws Exception {
        final String smbFilePath = getFilePath(this);
        // FILE_OPEN_IF opens the folder if it already exists and creates it otherwise; the handle
        // is only needed for that and is closed at once.
        try (final DiskEntry file = mFileSystem.getShare().openDirectory(smbFilePath,
                EnumSet.of(AccessMask.GENERIC_WRITE), null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN_IF, null)) {
            Log.d(TAG, "doCreateFolder() ] " + file.getFileName() + " folder is created.");
        } catch (final SMBApiException smbApiException) {
            throwFileSystemException(smbApiException);
        }
    }

    @Override
    protected long doGetLastModifiedTime() throws Exception {
        // The last-write time from FileBasicInformation is converted to epoch milliseconds and
        // cached like the other attributes.
        if (mLastModifiedTime == -1) {
            try {
                final String smbFilePath = getFilePath(this);
                try (final DiskEntry smbjFile = mFileSystem.getShare().open(smbFilePath,
                        EnumSet.of(AccessMask.FILE_READ_ATTRIBUTES),
                        null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)) {
                    mLastModifiedTime = smbjFile.getFileInformation(FileBasicInformation.class).getLastWriteTime().toEpochMillis();
                } catch (final SMBApiException smbApiException) {
                    throwFileSystemException(smbApiException);
                }
            } catch (final SMBApiException smbApiException) {
                throwFileSystemException(smbApiException);
            }
        }
        return mLastModifiedTime;
    }
}
