/*
 * Base class for handlers that reach network storage through Commons VFS. Subclasses supply the
 * scheme, credentials and any extra options. Each operation goes through resolveFile, which builds
 * fresh options and an encoded URL from the server's address and port. Listings are returned in
 * pages of 512 entries, and lists longer than one page are kept in CachedFileListManager under the
 * request id. File reads are served through a pipe that a worker thread fills until the end of the
 * file or a cancel. Copy, move, upload and download go through OperationUtils with the shared
 * monitor, so a cancel reaches them.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;
import com.samsung.android.app.networkstoragemanager.db.DbContract;
import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.utils.ObjectFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.VFS;
import org.apache.commons.vfs2.provider.UriParser;

/**
 * abstract handler of Vfs.
 */
public abstract class VfsHandler implements OperationHandler {
    /**
     * Entries per page, and also the size above which a listing is cached for later page requests.
     */
    private static final int PAGE_CHUNK_SIZE = 512;

    private final OperationMonitor mMonitor;
    /**
     * May be null; URLs then carry no host or port, and bundles get DbContract.INVALID_SERVER_ID.
     */
    private final CommonServerInfo mServerInfo;

    protected OperationMonitor getMonitor() {
        return mMonitor;
    }

    /**
     * Constructor for VfsHandler.
     * @param serverInfo server information
     * @param monitor operation monitor
     */
    public VfsHandler(CommonServerInfo serverInfo, OperationMonitor monitor) {
        mServerInfo = serverInfo;
        mMonitor = monitor;
    }

    private boolean needAuthentication(String scheme) {
        String currentScheme = getScheme();
        return !TextUtils.isEmpty(currentScheme) && currentScheme.equals(scheme);
    }

    protected abstract String getScheme();
    protected abstract void getAuthentication(FileSystemOptions opts) throws IOException;

    /**
     * Hook for subclass options; it runs after getAuthentication on the same options object.
     */
    protected void applyConfiguration(FileSystemOptions opts) {}

    @Override
    public FileObject resolveFile(String path) throws IOException {
        return resolveFile(getScheme(), path);
    }

    private FileObject resolveFile(String scheme, String path) throws IOException {
        // New options for each call, so settings from one resolution do not carry over to the
        // next.
        FileSystemOptions opts = new FileSystemOptions();
        FileSystemManager manager = VFS.getManager();
        if (needAuthentication(scheme)) {
            getAuthentication(opts);
        }
        applyConfiguration(opts);

        return manager.resolveFile(getResolveUrl(scheme, path), opts);
    }

    private String getResolveUrl(String scheme, String path) {
        final StringBuilder url;
        if (scheme.startsWith(getScheme())) {
            url = new StringBuilder(getScheme());
            if (mServerInfo != null) {
                url.append(mServerInfo.getServerAddr());
                if (mServerInfo.getPort() != 0) {
                    url.append(':').append(mServerInfo.getPort());
                }
            }
        } else {
            url = new StringBuilder(scheme);
        }
        if (TextUtils.isEmpty(path)) {
            // UriParser.encode escapes the characters VFS reserves in URIs, so names containing
            // them resolve as literal names.
            return UriParser.encode(url.toString());
        } else {
            if (path.charAt(0) != '/') {
                url.append('/');
            }
            return UriParser.encode(url.append(path).toString());
        }
    }

    private Bundle createBundleByFileObject(FileObject fileObject) throws FileSystemException {
        final Bundle bundle = ObjectFactory.createBundle();

        bundle.putLong("serverId", mServerInfo != null ? mServerInfo.getId(): DbContract.INVALID_SERVER_ID);
        bundle.putString("filePath", getFilePathFromFileObject(fileObject));
        bundle.putString("fileName", getFileNameFromFileObject(fileObject));
        final boolean isDirectory = fileObject.isFolder();
        bundle.putBoolean("isDirectory", isDirectory);
        // Folders get no fileSize key, so a reader using getLong sees the default of 0.
        if (!isDirectory) {
            bundle.putLong("fileSize", fileObject.getContent().getSize());
        }
        bundle.putLong("fileDate", fileObject.getContent().getLastModifiedTime());

        return bundle;
    }

    protected String getFileDecodedPathFromFileObject(FileObject fileObject) {
        try {
            // Falls back to the raw, still encoded path when decoding throws.
            return fileObject.getName().getPathDecoded();
        } catch (FileSystemException e) {
            e.printStackTrace();
            return fileObject.getName().getPath();
        }
    }

    protected String getFilePathFromFileObject(FileObject fileObject) {
        return getFileDecodedPathFromFileObject(fileObject);
    }

    private String getFileNameFromFileObject(FileObject fileObject) {
        final String filePath = getFilePathFromFileObject(fileObject);
        // The name is the text after the last '/', e.g. "/share/a.txt" gives "a.txt", and "/"
        // gives "".
        return filePath.substring(filePath.lastIndexOf('/') + 1);
    }

    private ArrayList<Bundle> makeFileList(long fileListCacheId, String relParentPath) throws IOException {
        Log.d(this, "getFileList() ] parentPath : " + Log.getEncodedMsg(relParentPath));
        final ArrayList<Bundle> fileObjectList = new ArrayList<>();
        // Children that no longer exist are skipped.
        for (FileObject file : resolveFile(relParentPath).getChildren()) {
            if (file.exists()) {
                fileObjectList.add(createBundleByFileObject(file));
            }
        }
        final int totalCount = fileObjectList.size();
        // Lists of one page or less are not cached and are read from the server again on each
        // call.
        if (totalCount > PAGE_CHUNK_SIZE) {
            CachedFileListManager.saveFileList(fileListCacheId, fileObjectList);
        }
        Log.d(this, "total count:" + totalCount);
        return fileObjectList;
    }

    @Override
    public Bundle getFileList(String path, Bundle args) throws IOException {
        final long fileListCacheId = args.getLong("requestIdForPaging");
        final ArrayList<Bundle> fileObjectList;

        // A cached list from an earlier page request with the same id is reused instead of reading
        // the server.
        if (CachedFileListManager.contains(fileListCacheId)) {
            fileObjectList = CachedFileListManager.get(fileListCacheId);
        } else {
            fileObjectList = makeFileList(fileListCacheId, path);
        }

        final int pageNo = args.getInt("requestPageNumber", 0);
        // This is the index of the last page, not a count: 1300 entries give ceil(2.54) - 1 = 2,
        // and an empty list gives -1.
        final int totalPageCount = (int)Math.ceil(fileObjectList.size() / (double)PAGE_CHUNK_SIZE) - 1;
        final int st = pageNo * PAGE_CHUNK_SIZE;
        // For 1300 entries, page 2 covers indexes 1024 to 1300; a page number past the end makes
        // st greater than end, and subList throws.
        final int end = Math.min((pageNo + 1) * PAGE_CHUNK_SIZE, fileObjectList.size());
        Log.d(this, "st:" + st + ", end:" + end);
        // Copied so the result does not hold a view into the cached list.
        final ArrayList<Bundle> newFileObjectList = new ArrayList<>(fileObjectList.subList(st, end));

        final Bundle result = ObjectFactory.createBundle();
        result.putInt("totalPageCount", totalPageCount);
        result.putInt("responsePageNumber", pageNo);
        result.putParcelableArrayList("fileList", newFileObjectList);

        return result;
    }

    @Override
    public Bundle getFileObject(String path, Bundle args) throws IOException {
        return createBundleByFileObject(resolveFile(path));
    }

    @Override
    public ParcelFileDescriptor getFileDescriptor(String path) throws IOException {
        final FileObject fileObject = resolveFile(path);

        // A reliable pipe lets the writer end with closeWithError, so the reader can tell a
        // failure from a normal end of file; the read side is returned at once while the thread
        // streams.
        final ParcelFileDescriptor[] pfdArray = ParcelFileDescriptor.createReliablePipe();
        final ParcelFileDescriptor readSide = pfdArray[0];
        final ParcelFileDescriptor writeSide = pfdArray[1];

        final AtomicBoolean isCanceled = new AtomicBoolean(false);
        final Thread thread = ObjectFactory.createThread(() -> {
            try (InputStream in = fileObject.getContent().getInputStream()) {
                try (OutputStream out = ObjectFactory.createAutoCloseOutputStream(writeSide)) {
                    final byte[] bytes = new byte[1024];
                    int length;
                    try {
                        // The loop ends on cancel, at end of stream (-1), or on a read of 0 bytes;
                        // checkError can raise an IOException, which takes the catch below.
                        while (!isCanceled.get() && (length = in.read(bytes)) > 0) {
                            out.write(bytes, 0, length);
                            readSide.checkError();
                        }
                        out.flush();
                    } catch (IOException e) {
                        // Closed with the error before the stream closes it as finished, so the
                        // reader does not take the part it got for the whole file.
                        writeSide.closeWithError(e.toString());
                        throw e;
                    }
                }
            } catch (Exception e) {
                // Any failure while opening, reading or writing ends up here and is logged.
                Log.d(this, "Thread finished with error.");
                e.printStackTrace();
                try {
                    // A file that could not be opened leaves the write side open: the reader
                    // would wait for data without end.
                    writeSide.closeWithError(e.toString());
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            Log.d(this, "thread end.");
        });

        // The listener only sets the flag, which the loop checks before each read.
        getMonitor().addCancelListener(()-> {
            Log.d(this, "cancel called. stop thread.");
            isCanceled.set(true);
        });
        thread.setName("NSMInputStreamThread");
        thread.start();

        return readSide;
    }

    @Override
    public boolean createFolder(String parentPath, String newFolderName) throws IOException {
        // The new folder path is parentPath + "/" + newFolderName.
        resolveFile(parentPath + "/" + newFolderName).createFolder();
        return true;
    }

    @Override
    public boolean rename(String oldPath, String newName) throws IOException {
        final FileObject file = resolveFile(oldPath);
        final FileObject newFile = resolveFile(
                oldPath.substring(0, oldPath.lastIndexOf(File.separatorChar))  + File.separator + newName);
        if (newFile.exists()) {
            // An existing target fails the rename before anything is moved.
            throw new FileSystemException("can't rename. already exists.");
        }
        file.moveTo(newFile);
        FileObject parentFileObject = file.getParent();
        // access the parent's content, then close the parent.
        parentFileObject.getContent();
        parentFileObject.close();
        return true;
    }

    @Override
    public boolean upload(long fileSize, String targetPath, String fileName, ParcelFileDescriptor parcelFileDescriptor)
            throws IOException {
        // A null descriptor returns false without touching the server.
        if (parcelFileDescriptor == null) {
            Log.a(this, "parcelFileDescriptor is null. can't proceed operation");
            return false;
        }
        final FileObject fileObject = resolveFile(targetPath + "/" + fileName);
        // The target is created first, then filled from the descriptor's stream, with fileSize and
        // the monitor passed to the copy; try-with-resources closes the stream.
        fileObject.createFile();
        try (InputStream is = ObjectFactory.getInputStreamFromPfd(parcelFileDescriptor)) {
            return OperationUtils.copy(is, fileObject, fileSize, mMonitor);
        }
    }

    @Override
    public boolean download(String sourcePath, String destinationPath, String fileName) throws IOException {
        FileObject sourceFile = resolveFile(sourcePath);
        FileObject targetFile = resolveFile("file://", destinationPath + "/" + fileName);
        targetFile.createFile();
        return OperationUtils.copy(sourceFile, targetFile, mMonitor);
    }

    @Override
    public boolean delete(String path) throws IOException {
        final FileObject file = resolveFile(path);
        // deleteAll counts the removed files, descendants included, so a missing path gives 0 and
        // returns false.
        return file.deleteAll() > 0;
    }

    @Override
    public boolean internalCopy(String sourcePath, String destinationPath, String fileName) throws IOException {
        final FileObject sourceFile = resolveFile(sourcePath);
        final FileObject targetFile = resolveFile(destinationPath + "/" + fileName);
        // Copy within the same server; the target is created before the copy, unlike internalMove.
        targetFile.createFile();
        return OperationUtils.copy(sourceFile, targetFile, mMonitor);
    }

    @Override
    public boolean internalMove(String sourcePath, String destinationPath, String fileName) throws IOException {
        final FileObject sourceFile = resolveFile(sourcePath);
        final FileObject targetFile = resolveFile(destinationPath + "/" + fileName);
        return OperationUtils.move(sourceFile, targetFile, mMonitor);
    }

    @Override
    public boolean exist(String path) throws IOException {
        return resolveFile(path).exists();
    }

    @Override
    public boolean exist(String scheme, String path) throws IOException {
        // Credentials are added only when the given scheme equals the handler's own.
        return resolveFile(scheme, path).exists();
    }

    @Override
    public boolean connect(String host, int port, String id, String key) {
        // The base returns false here and null from execute.
        return false;
    }

    @Override
    public Bundle execute(int request, Bundle args) throws Exception {
        return null;
    }
}
