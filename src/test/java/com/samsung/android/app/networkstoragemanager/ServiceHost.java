package com.samsung.android.app.networkstoragemanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.android.app.networkstoragemanager.libsupport.Helper;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;
import com.samsung.android.app.networkstoragemanager.libsupport.ProgressCallback;
import com.samsung.android.app.networkstoragemanager.libsupport.ResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The Robolectric host as a client app meets it: MainService created and bound as Android binds
 * it, Helper started against it, and requests answered through Helper's callbacks on the main
 * looper.
 */
public class ServiceHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Helper helper = Helper.getInstance();
    public final ServiceController<MainService> controller;

    public ServiceHost() {
        // Only create() is run: the service is bound by hand below, so the binder Helper receives
        // is this one service's onBind result.
        controller = Robolectric.buildService(MainService.class).create();
        ((RobolectricHostApplication) app).endAfterTest(controller);
        MainService service = controller.get();
        Intent intent = new Intent("com.samsung.android.app.networkstoragemanager.RUN")
                .setComponent(new ComponentName(app, MainService.class));
        // Robolectric's bindService answers an intent with this action and component with this
        // binder, so Helper binds to the real MainService without a system server.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                service.onBind(intent));
    }

    /** Starts Helper against the bound service and waits for its onSuccess. */
    public ServiceHost start() {
        // A one-element array because the anonymous listener can capture only effectively final
        // locals. onFailure leaves it false, so a failed start ends in waitFor's timeout
        // assertion.
        boolean[] started = new boolean[1];
        helper.start(app, new Helper.OnStartListener() {
            @Override
            public void onSuccess() {
                started[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });
        waitFor(() -> started[0]);
        return this;
    }

    /** Runs the main looper until the condition holds; 60 s at the most. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time: a condition still false after 60 000 ms fails the test
        // with "no answer in time".
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            // Helper's callbacks are posted to the main looper, so idling it is what delivers
            // them. The 5 ms sleep lets other threads run between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** One answer, as the client's ResultCallback gets it; progress reports are kept too. */
    public static class Answer implements ResultCallback, ProgressCallback {
        /**
         * Read in waitFor's loop; volatile makes a write from another thread visible there.
         */
        public volatile boolean done;
        public long requestId;
        public boolean success;
        public int errCode;
        public int reqCode;
        public Bundle data;
        /**
         * Copy-on-write so a progress report may be added while the test iterates the list.
         */
        public final List<Long> progress = new CopyOnWriteArrayList<>();

        @Override
        public void onSuccess(int reqCode, Bundle resultData) {
            this.reqCode = reqCode;
            data = resultData;
            success = true;
            done = true;
        }

        @Override
        public void onError(int errCode, int reqCode, Bundle resultData) {
            this.errCode = errCode;
            this.reqCode = reqCode;
            data = resultData;
            done = true;
        }

        @Override
        public void onProgress(int reqCode, Bundle progressData) {
            // Only "handledSize" is kept. A report without it adds 0, which is Bundle.getLong's
            // default.
            progress.add(progressData.getLong("handledSize"));
        }

        public Answer await() {
            waitFor(() -> done);
            return this;
        }

        public int errInfoCode() {
            // Throws NullPointerException when the answer's data holds no "errInfo" bundle, as on
            // success.
            return data.getBundle("errInfo").getInt("errCode");
        }
    }

    /** Sends an async request; the answer is not waited for. */
    public Answer send(NetworkStorageType type, int reqCode, Bundle args) {
        Answer answer = new Answer();
        // The same object takes both the result and the progress reports.
        answer.requestId = helper.asyncRequest(type, reqCode, args, answer, answer);
        return answer;
    }

    /** Sends an async request and waits for its answer. */
    public Answer request(NetworkStorageType type, int reqCode, Bundle args) {
        return send(type, reqCode, args).await();
    }

    /** Sends a request and asserts that it succeeded. */
    public Bundle ok(NetworkStorageType type, int reqCode, Bundle args) {
        Answer answer = request(type, reqCode, args);
        // The message carries the error code and data, so a failure shows what the service
        // answered.
        assertTrue("request " + reqCode + " failed: " + answer.errCode + " " + answer.data, answer.success);
        return answer.data;
    }

    /** Request arguments: the server id, then keys and their string values. */
    public static Bundle args(long serverId, String... keyValues) {
        Bundle args = new Bundle();
        args.putLong("serverId", serverId);
        // keyValues is read in pairs. An odd count throws ArrayIndexOutOfBoundsException on its
        // last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            args.putString(keyValues[i], keyValues[i + 1]);
        }
        return args;
    }

    /** The arguments of a copy (129) or move (130) from one server to another, or within one. */
    public static Bundle copyArgs(long srcId, NetworkStorageType srcType, String sourcePath, long dstId,
            NetworkStorageType dstType, String dstFolderPath, String dstFileName) {
        // args always puts a serverId, which is removed again because a copy names one server for
        // each side.
        Bundle args = args(-1, "sourcePath", sourcePath, "dstFolderPath", dstFolderPath, "dstFileName", dstFileName);
        args.remove("serverId");
        args.putLong("srcServerId", srcId);
        args.putLong("dstServerId", dstId);
        args.putSerializable("srcNetworkStorageType", srcType);
        args.putSerializable("dstNetworkStorageType", dstType);
        return args;
    }

    /** Reads as a client reads a pipe: in chunks until its end. */
    public static byte[] readToEnd(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
