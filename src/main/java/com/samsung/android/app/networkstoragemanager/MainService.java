/*
 * Runs network-storage requests that client apps send over the IRequestInterface binder. A request
 * comes in through syncRequest, which works on the caller's binder thread, or through
 * asyncRequest, which hands it to a pool thread and later broadcasts the response to the result
 * callbacks. Both paths go through request(). It lists an OperationMonitor under the request id so
 * cancel can reach it, lets handle() pick the NsmFacade call by request code, and turns a thrown
 * exception into error fields of the response Bundle. Progress from a monitor is broadcast to the
 * progress callbacks with the request's id and code. A service is created before onBind, so
 * onCreate registers the server info generators and the VFS manager before any client can bind.
 */
package com.samsung.android.app.networkstoragemanager;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.app.networkstoragemanager.constants.AppConstants;
import com.samsung.android.app.networkstoragemanager.db.DbContract;
import com.samsung.android.app.networkstoragemanager.exception.ExceptionHandler;
import com.samsung.android.app.networkstoragemanager.exception.LoginException;
import com.samsung.android.app.networkstoragemanager.exception.NoServerInfoException;
import com.samsung.android.app.networkstoragemanager.injection.ServerInfoFactory;
import com.samsung.android.app.networkstoragemanager.injection.serverInfo.FtpServerInfoGenerator;
import com.samsung.android.app.networkstoragemanager.injection.serverInfo.SftpServerInfoGenerator;
import com.samsung.android.app.networkstoragemanager.injection.serverInfo.SmbServerInfoGenerator;
import com.samsung.android.app.networkstoragemanager.libsupport.Command;
import com.samsung.android.app.networkstoragemanager.libsupport.ErrorCode;
import com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback;
import com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface;
import com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;
import com.samsung.android.app.networkstoragemanager.libsupport.ResourceType;
import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.log.LogcatLogWriter;
import com.samsung.android.app.networkstoragemanager.operation.NsmFacade;
import com.samsung.android.app.networkstoragemanager.operation.OperationInfo;
import com.samsung.android.app.networkstoragemanager.operation.OperationMonitor;
import com.samsung.android.app.networkstoragemanager.ui.CheckPermissionActivity;
import com.samsung.android.app.networkstoragemanager.utils.ObjectFactory;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.VFS;

/**
 * The service that client apps bind (action RUN) through Helper. Each request runs through its own
 * NsmFacade and OperationMonitor; async answers go to every registered result callback, which
 * picks its own by request id.
 */
public class MainService extends Service {
    private static final String TAG = "MainService";

    /**
     * RemoteCallbackList drops a callback whose process dies, and its beginBroadcast may not be
     * called again before finishBroadcast, which is why the notify methods lock the list first.
     */
    private final RemoteCallbackList<IResultCallback> mResultCallbacks = new RemoteCallbackList<>();
    private final RemoteCallbackList<IProgressCallback> mProgressCallbacks = new RemoteCallbackList<>();
    /**
     * Filled by request() and emptied by cancel() or by request()'s finally; it is concurrent
     * because binder threads and pool threads touch it at once. A second request with an id still
     * in the map replaces the older monitor, so cancel then reaches only the newer one.
     */
    private final Map<Long, OperationMonitor> mMonitorMap = new ConcurrentHashMap<>();
    /**
     * A cached pool starts a new thread when none is idle, so async requests run side by side with
     * no cap on their number.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private final IRequestInterface.Stub mBinder = new IRequestInterface.Stub() {
        @Override
        public void registerResultCallback(IResultCallback callback) {
            mResultCallbacks.register(callback);
        }

        @Override
        public void unregisterResultCallback(IResultCallback callback) {
            mResultCallbacks.unregister(callback);
        }

        @Override
        public void registerProgressCallback(IProgressCallback callback) {
            mProgressCallbacks.register(callback);
        }

        @Override
        public void unregisterProgressCallback(IProgressCallback callback) {
            mProgressCallbacks.unregister(callback);
        }

        @Override
        public void asyncRequest(long requestId, String storageType, int reqCode, Bundle args) {
            // asyncRequest returns as soon as the task is queued; the response goes to the result
            // callbacks only after request() has finished on the pool thread.
            mExecutor.execute(() -> {
                Bundle response = request(requestId, storageType, reqCode, args);
                notifyResult(requestId, reqCode, response);
            });
        }

        @Override
        public Bundle syncRequest(long requestId, String storageType, int reqCode, Bundle args) {
            // The calling client's binder thread stays blocked for the whole operation, including
            // any wait in checkPermission.
            return request(requestId, storageType, reqCode, args);
        }

        @Override
        public boolean cancel(long requestId) {
            // Removing first means request()'s finally finds nothing to remove and so does not
            // destroy this monitor. The answer is false for an unknown id, or for one whose
            // request has already ended and released its monitor.
            OperationMonitor monitor = mMonitorMap.remove(requestId);
            if (monitor == null) {
                return false;
            }
            Log.d(TAG, "cancel() ] requestId : " + requestId);
            monitor.cancel();
            return true;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is set up first so the later steps can already log.
        Log.init(new LogcatLogWriter());
        ServerInfoFactory.registerServerInfoGenerator(NetworkStorageType.FTP, new FtpServerInfoGenerator());
        // FTPS uses the same generator type as FTP.
        ServerInfoFactory.registerServerInfoGenerator(NetworkStorageType.FTPS, new FtpServerInfoGenerator());
        ServerInfoFactory.registerServerInfoGenerator(NetworkStorageType.SFTP, new SftpServerInfoGenerator());
        ServerInfoFactory.registerServerInfoGenerator(NetworkStorageType.SMB, new SmbServerInfoGenerator());
        try {
            // The manager is built from the providers.xml resource next to this class; a failure
            // is only logged, so the service still starts.
            VFS.setManager(ObjectFactory.createStandardFileSystemManager(
                    MainService.class.getResource("providers.xml")));
        } catch (FileSystemException e) {
            Log.e(TAG, "onCreate() ] Fail to set up the file system manager : " + e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts running async requests; a task blocked in checkPermission then
        // ends with InterruptedException.
        mExecutor.shutdownNow();
        // After kill, the lists accept no new callbacks.
        mResultCallbacks.kill();
        mProgressCallbacks.kill();
        // The manager set up in onCreate ends with the service, and its server connections with it.
        VFS.close();
        super.onDestroy();
    }

    private Bundle request(long requestId, String storageType, int reqCode, Bundle args) {
        // This step and the lookup of serverId lie outside the try. An unknown or null storage
        // type, or null args, therefore escapes request() with no errInfo, and an async request
        // then sends no result.
        final NetworkStorageType type = NetworkStorageType.valueOf(storageType);
        final OperationMonitor monitor = new OperationMonitor();
        // The listener tags every progress Bundle with this request's id and code before it is
        // broadcast.
        monitor.setProgressListener(extra -> notifyProgress(requestId, reqCode, extra));
        // The monitor is listed before any work starts, so a cancel that arrives during the
        // operation finds it.
        mMonitorMap.put(requestId, monitor);
        // serverId falls back to srcServerId and then to INVALID_SERVER_ID; e.g. a copy request
        // carrying only srcServerId 5 reports errors against server 5.
        final long serverId = args.getLong("serverId", args.getLong("srcServerId", DbContract.INVALID_SERVER_ID));
        final Bundle response = ObjectFactory.createBundle();
        try {
            // The success flag is set first; putErrInfo, and possibly the exception handler,
            // overwrite it with false.
            response.putBoolean("isSuccess", true);
            handle(NsmFacade.getInstance(type, monitor, this), type, requestId, reqCode, serverId, args, response);
        } catch (Exception e) {
            Log.e(TAG, "request() ] reqCode : " + reqCode + " , " + e);
            try {
                // The handler fills the response for the failed request. The two exceptions it can
                // throw become LOGIN_ERROR or NO_SERVER_INFO, with the server id that each
                // exception carries.
                ExceptionHandler.getInstance().handleException(type, reqCode, serverId, e, response, this);
            } catch (LoginException le) {
                putErrInfo(response, ErrorCode.LOGIN_ERROR, le.getServerId(), null);
            } catch (NoServerInfoException ne) {
                putErrInfo(response, ErrorCode.NO_SERVER_INFO, ne.getServerId(), null);
            }
        } finally {
            // For request codes that Command.maintainRequestInfo keeps, the monitor stays in the
            // map after the call. Otherwise it is destroyed, but only when this remove still finds
            // it, so a monitor that cancel has already taken out is left alone here.
            if (!Command.maintainRequestInfo(reqCode) && mMonitorMap.remove(requestId) != null) {
                monitor.destroy();
            }
        }
        return response;
    }

    private void handle(NsmFacade facade, NetworkStorageType type, long requestId, int reqCode, long serverId,
            Bundle args, Bundle response) throws Exception {
        // Most cases put their answer under "result"; codes without a case here, such as 3, 5, 7
        // and 8, go to facade.execute.
        switch (reqCode) {
            case 0:
                response.putBoolean("result", facade.connect(serverId, args.getString("serverAddr"),
                        args.getInt("serverPort"), args.getString("accountName"), args.getString("accountPassword")));
                break;
            case 1:
                response.putParcelableArrayList("serverList", facade.getServerList());
                break;
            case 2:
                response.putLong("result", facade.addServer(args));
                break;
            case 4:
                response.putBoolean("result", facade.updateServer(serverId, args));
                break;
            case 6:
                response.putBoolean("result", facade.deleteServer(args.getLongArray("targetArray")));
                break;
            case 9:
                response.putBoolean("result", facade.exist(serverId, args.getString("filePath")));
                break;
            case 10:
                // Nothing is added, so the caller sees only the success flag.
                facade.removeCachedFileList(args.getLong("requestIdForPaging"));
                break;
            case 11:
                response.putBundle("result", getStringMap());
                break;
            case 12:
                getResourceText(args, response);
                break;
            case 13:
                // Nothing is stored; the outcome shows only in isSuccess and, when the call
                // throws, in errInfo.
                facade.verifyServerInfo(type, args);
                break;
            case 14:
                response.putBoolean("result", checkPermission());
                break;
            case 15:
                // putAll merges the facade's keys into the top level of the response, next to
                // isSuccess.
                response.putAll(facade.getServerCount());
                break;
            case 121:
                response.putAll(facade.getFileList(serverId, args.getString("parentPath"), args));
                break;
            case 122:
                response.putBundle("fileObject", facade.getFileObject(serverId, args.getString("filePath"), args));
                break;
            case 123:
                response.putBoolean("result", facade.createFolder(serverId, args.getString("parentPath"),
                        args.getString("newName")));
                break;
            case 124:
                response.putParcelable("fileDescriptor", facade.getFileDescriptor(serverId, args.getString("filePath")));
                break;
            case 125:
                response.putBoolean("result", facade.rename(serverId, args.getString("filePath"), args.getString("newName")));
                break;
            case 126: {
                // The copy is given the local file's size, so its last progress report is the whole size.
                ParcelFileDescriptor pfd = args.getParcelable("fileDescriptor");
                response.putBoolean("result", facade.upload(serverId, pfd != null ? pfd.getStatSize() : -1L,
                        args.getString("dstFolderPath"), args.getString("dstFileName"), pfd));
                break;
            }
            case 127:
                response.putBoolean("result", facade.download(serverId, args.getString("sourcePath"),
                        args.getString("dstFolderPath"), args.getString("dstFileName")));
                break;
            case 128:
                response.putBoolean("result", facade.delete(serverId, args.getString("filePath")));
                break;
            case 129:
            case 130:
                // Code 130 is a move and 129 a copy; both share the argument keys read in
                // copyOrMove.
                response.putBoolean("result", copyOrMove(facade, reqCode == 130, args));
                break;
            default:
                // Whatever the facade returns is merged at the top level, as in case 15.
                response.putAll(facade.execute(serverId, reqCode, args));
                break;
        }
    }

    /**
     * Within one server the handler copies or moves by itself; between two servers (also of two
     * types) the facade streams the file from one to the other.
     */
    private boolean copyOrMove(NsmFacade facade, boolean isMove, Bundle args) throws Exception {
        final long srcServerId = args.getLong("srcServerId", DbContract.INVALID_SERVER_ID);
        final long dstServerId = args.getLong("dstServerId", DbContract.INVALID_SERVER_ID);
        final NetworkStorageType srcType = (NetworkStorageType) args.getSerializable("srcNetworkStorageType");
        final NetworkStorageType dstType = (NetworkStorageType) args.getSerializable("dstNetworkStorageType");
        final String sourcePath = args.getString("sourcePath");
        final String dstFolderPath = args.getString("dstFolderPath");
        final String dstFileName = args.getString("dstFileName");
        // Both ids and both types must match for the in-server path; e.g. ids 3 and 3 with SMB and
        // FTP take the external way. If both type extras are missing, both are null and compare
        // equal.
        if (srcServerId == dstServerId && srcType == dstType) {
            return isMove ? facade.internalMove(srcServerId, sourcePath, dstFolderPath, dstFileName)
                    : facade.internalCopy(srcServerId, sourcePath, dstFolderPath, dstFileName);
        }
        final OperationInfo from = new OperationInfo(srcType, srcServerId, sourcePath);
        // The destination carries the folder, and the file name is passed on its own.
        final OperationInfo to = new OperationInfo(dstType, dstServerId, dstFolderPath);
        return isMove ? facade.externalMove(from, to, dstFileName) : facade.externalCopy(from, to, dstFileName);
    }

    private Bundle getStringMap() throws IllegalAccessException {
        final Bundle map = ObjectFactory.createBundle();
        // Each public static int field of R.string maps its name to its resource id; getInt(null)
        // works because the fields are static. These ids are what getResourceText accepts as
        // resId.
        for (Field field : R.string.class.getFields()) {
            map.putInt(field.getName(), field.getInt(null));
        }
        return map;
    }

    /**
     * Each format argument comes as a tag made by Helper.getFormatArgs and its text, e.g. "%i42".
     */
    private void getResourceText(Bundle args, Bundle response) {
        // Enum constants keep their identity through serialization, so != compares correctly here;
        // a missing resType is null and also fails the test.
        if (args.getSerializable("resType") != ResourceType.STRING) {
            putErrInfo(response, ErrorCode.NO_RESOURCE_TYPE, DbContract.INVALID_SERVER_ID, "unknown resource type");
            return;
        }
        try {
            final String[] tags = args.getStringArray("formatArgs");
            final int resId = args.getInt("resId");
            // Without formatArgs the string is returned unformatted.
            if (tags == null) {
                response.putString("result", getString(resId));
                return;
            }
            final Object[] formatArgs = new Object[tags.length];
            for (int i = 0; i < tags.length; i++) {
                formatArgs[i] = parseFormatArg(tags[i]);
            }
            // An unknown resId, or an argument that does not suit its format specifier, throws a
            // RuntimeException here, which becomes INVALID_ARGS below.
            response.putString("result", getString(resId, formatArgs));
        } catch (RuntimeException e) {
            putErrInfo(response, ErrorCode.INVALID_ARGS, DbContract.INVALID_SERVER_ID, e.getMessage());
        }
    }

    private static Object parseFormatArg(String tag) {
        // The first two characters pick the type and the rest is the value: "%l42" gives Long 42,
        // and "%b" alone gives Boolean false. A tag shorter than two characters switches on "" and
        // is rejected, and "%i" with no digits throws NumberFormatException. "%d" means Double
        // here, not an integer.
        final String value = tag.length() < 2 ? "" : tag.substring(2);
        switch (tag.length() < 2 ? "" : tag.substring(0, 2)) {
            case "%s":
                return value;
            case "%i":
                return Integer.valueOf(value);
            case "%l":
                return Long.valueOf(value);
            case "%f":
                return Float.valueOf(value);
            case "%d":
                return Double.valueOf(value);
            case "%b":
                return Boolean.valueOf(value);
            default:
                throw new IllegalArgumentException("unknown format argument : " + tag);
        }
    }

    /**
     * Without all-files access the user is sent to CheckPermissionActivity; the answer waits for
     * its PERMISSION_CHECKED broadcast and tells whether access is granted then.
     */
    private boolean checkPermission() throws InterruptedException {
        // When access is already granted, no activity is started and the call returns at once.
        if (Environment.isExternalStorageManager()) {
            return true;
        }
        final CountDownLatch checked = new CountDownLatch(1);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checked.countDown();
            }
        };
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // The receiver is registered before the activity starts, so a broadcast sent right away
        // cannot be missed.
        broadcastManager.registerReceiver(receiver, new IntentFilter(AppConstants.Actions.ACTION_PERMISSION_CHECKED));
        try {
            final Intent intent = new Intent(this, CheckPermissionActivity.class);
            // Starting an activity from a service context needs NEW_TASK, since the service has no
            // activity task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(AppConstants.KeyList.PERMISSIONS, new String[] {Manifest.permission.MANAGE_EXTERNAL_STORAGE});
            startActivity(intent);
            // await has no timeout: the request's thread waits until the broadcast arrives or the
            // thread is interrupted.
            checked.await();
        } finally {
            // The receiver is removed even when the wait was interrupted.
            broadcastManager.unregisterReceiver(receiver);
        }
        // The broadcast only ends the wait, so access is checked again to get the answer.
        return Environment.isExternalStorageManager();
    }

    /**
     * errMsg may be null, as for the login and missing-server errors in request().
     */
    private static void putErrInfo(Bundle response, int errCode, long serverId, String errMsg) {
        final Bundle errInfo = ObjectFactory.createBundle();
        errInfo.putInt("errCode", errCode);
        errInfo.putLong("serverId", serverId);
        errInfo.putString("errMsg", errMsg);
        response.putBoolean("isSuccess", false);
        response.putBundle("errInfo", errInfo);
    }

    private void notifyResult(long requestId, int reqCode, Bundle response) {
        final Bundle errInfo = response.getBundle("errInfo");
        synchronized (mResultCallbacks) {
            // The count covers the callbacks registered when the broadcast begins, and the loop
            // index is valid only below it.
            final int count = mResultCallbacks.beginBroadcast();
            for (int i = 0; i < count; i++) {
                try {
                    // A response without isSuccess counts as success.
                    if (response.getBoolean("isSuccess", true)) {
                        mResultCallbacks.getBroadcastItem(i).onSuccess(requestId, reqCode, response);
                    } else {
                        mResultCallbacks.getBroadcastItem(i).onError(requestId,
                                errInfo != null ? errInfo.getInt("errCode") : ErrorCode.UNKNOWN_ERROR, reqCode, response);
                    }
                } catch (RemoteException e) {
                    Log.e(TAG, "notifyResult() ] " + e.getMessage());
                }
            }
            // finishBroadcast must follow every beginBroadcast, or the next broadcast on this list
            // fails.
            mResultCallbacks.finishBroadcast();
        }
    }

    private void notifyProgress(long requestId, int reqCode, Bundle progress) {
        // This runs on whatever thread the operation reports progress from, so the lock keeps two
        // requests' reports from overlapping one broadcast.
        synchronized (mProgressCallbacks) {
            final int count = mProgressCallbacks.beginBroadcast();
            for (int i = 0; i < count; i++) {
                try {
                    mProgressCallbacks.getBroadcastItem(i).onProgress(requestId, reqCode, progress);
                } catch (RemoteException e) {
                    Log.e(TAG, "notifyProgress() ] " + e.getMessage());
                }
            }
            mProgressCallbacks.finishBroadcast();
        }
    }
}
