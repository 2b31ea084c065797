package com.samsung.android.app.networkstoragemanager;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * The host's pipe made to behave as a phone's: Robolectric's own pipe is a plain file, whose reader
 * sees the end as soon as it has read what the writer has written so far. This one is a real pipe
 * (a FIFO), so the reader waits for data until the writer closes its end.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowPipeParcelFileDescriptor extends ShadowParcelFileDescriptor {

    @Implementation
    protected static ParcelFileDescriptor[] createReliablePipe() throws IOException {
        File fifo = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("pipes").toFile(),
                UUID.randomUUID().toString());
        try {
            if (new ProcessBuilder("mkfifo", fifo.getPath()).inheritIO().start().waitFor() != 0) {
                throw new IOException("mkfifo failed : " + fifo);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        // The write end is opened read-write so that neither open waits for the other.
        ParcelFileDescriptor writeSide = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_WRITE);
        ParcelFileDescriptor readSide = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_ONLY);
        fifo.delete();
        return new ParcelFileDescriptor[] {readSide, writeSide};
    }
}
