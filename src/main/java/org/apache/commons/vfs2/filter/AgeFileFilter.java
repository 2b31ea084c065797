/*
 * Accepts or rejects files by last-modified time against a cutoff in epoch milliseconds. With
 * acceptOlder true, the default, files modified at or before the cutoff pass. With false, only
 * files strictly after it pass. A missing file counts as not newer, so it passes the default
 * filter and fails the other.
 */
package org.apache.commons.vfs2.filter;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.vfs2.FileContent;
import org.apache.commons.vfs2.FileFilter;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSelectInfo;
import org.apache.commons.vfs2.FileSystemException;

public class AgeFileFilter implements FileFilter, Serializable {
    private static final long serialVersionUID = 1;
    private final boolean acceptOlder;
    private final long cutoff;

    /**
     * Reads the time through the file's content and closes that content on both the normal and the
     * failing path.
     */
    private static boolean isFileNewer(FileObject fileObject, long timeMillis) throws FileSystemException {
        Objects.requireNonNull(fileObject, "fileObject");
        if (!fileObject.exists()) {
            return false;
        }
        FileContent content = fileObject.getContent();
        long lastModifiedTime;
        try {
            lastModifiedTime = content.getLastModifiedTime();
        } catch (Throwable e) {
            if (content != null) {
                try {
                    content.close();
                } catch (Throwable closeException) {
                    e.addSuppressed(closeException);
                }
            }
            throw e;
        }
        // Strictly greater, so a file with the exact cutoff time counts as older. For cutoff 1000
        // and time 1000, newer is false and the default filter accepts it.
        boolean newer = lastModifiedTime > timeMillis;
        if (content != null) {
            content.close();
        }
        return newer;
    }

    public AgeFileFilter(Date date) {
        this(date, true);
    }

    public AgeFileFilter(Date date, boolean acceptOlder) {
        this(date.getTime(), acceptOlder);
    }

    public AgeFileFilter(FileObject fileObject) throws FileSystemException {
        this(fileObject, true);
    }

    public AgeFileFilter(FileObject fileObject, boolean acceptOlder) throws FileSystemException {
        // The cutoff is read once, here, from the reference file; later changes to that file do
        // not move it.
        this(fileObject.getContent().getLastModifiedTime(), acceptOlder);
    }

    public AgeFileFilter(long cutoff) {
        this(cutoff, true);
    }

    public AgeFileFilter(long cutoff, boolean acceptOlder) {
        this.acceptOlder = acceptOlder;
        this.cutoff = cutoff;
    }

    @Override
    public boolean accept(FileSelectInfo fileSelectInfo) throws FileSystemException {
        // The != works as exclusive-or: acceptOlder true accepts the not-newer files, and false
        // accepts only the newer ones.
        return this.acceptOlder != isFileNewer(fileSelectInfo.getFile(), this.cutoff);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("(");
        // The symbols match the rule in accept: "<=" for accepting older files and ">" for
        // accepting newer ones.
        sb.append(this.acceptOlder ? "<=" : ">");
        sb.append(this.cutoff);
        sb.append(")");
        return sb.toString();
    }
}
