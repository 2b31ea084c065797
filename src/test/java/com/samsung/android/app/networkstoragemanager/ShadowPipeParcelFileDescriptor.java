package com.samsung.android.app.networkstoragemanager;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's pipe made to behave as a phone's: Robolectric's own pipe is a plain file, whose reader
 * sees the end as soon as it has read what the writer has written so far. This one is a real pipe
 * (a FIFO), so the reader waits for data until the writer closes its end. As on a phone, a writer
 * may close its end with an error, which the reader's checkError() then throws.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowPipeParcelFileDescriptor extends ShadowParcelFileDescriptor {
    private ParcelFileDescriptor writeSide;
    private String error;

    @Implementation
    protected void closeWithError(String msg) throws IOException {
        // An end closed already keeps the status it was closed with.
        if (!ReflectionHelpers.<Boolean>getField(this, "closed")) {
            // The error is set before close, so a reader that checks after the close sees it.
            error = msg;
            close();
        }
    }

    @Implementation
    protected void checkError() throws IOException {
        // Only a read side knows its writer. A write side, or a descriptor not made here, has no
        // writeSide and reports no error.
        String writerError = writeSide == null ? null : ((ShadowPipeParcelFileDescriptor) Shadow.extract(writeSide)).error;
        if (writerError != null) {
            throw new IOException(writerError);
        }
    }

    @Implementation
    protected static ParcelFileDescriptor[] createReliablePipe() throws IOException {
        File fifo = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("pipes").toFile(),
                UUID.randomUUID().toString());
        try {
            // A non-zero exit status from mkfifo means there is no pipe to open.
            if (new ProcessBuilder("mkfifo", fifo.getPath()).inheritIO().start().waitFor() != 0) {
                throw new IOException("mkfifo failed : " + fifo);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        // The write end is opened read-write so that neither open waits for the other.
        ParcelFileDescriptor writeSide = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_WRITE);
        // Does not block, since the read-write open above already counts as a writer.
        ParcelFileDescriptor readSide = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_ONLY);
        // Removing the name leaves both open descriptors working. The pipe lasts until they are
        // closed.
        fifo.delete();
        ((ShadowPipeParcelFileDescriptor) Shadow.extract(readSide)).writeSide = writeSide;
        return new ParcelFileDescriptor[] {readSide, writeSide};
    }
}
