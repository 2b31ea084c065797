/*
 * Binds to the MainService component of PACKAGE_NAME and forwards requests to it over a Binder
 * interface, using one shared connection per process. start must be called first; until the
 * service connects, mService is null and every request reports PLUGIN_NOT_STARTED. asyncRequest
 * stores the caller's result and progress callbacks under a fresh request id. The service later
 * calls back on a Binder thread with that id, and the matching callback is looked up, posted to
 * the main thread, then dropped. syncRequest returns the service's Bundle directly and uses the
 * progress map only while the call runs, and terminate unbinds and clears the service reference.
 */
package com.samsung.android.app.networkstoragemanager.libsupport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.samsung.android.app.networkstoragemanager.libsupport.exception.NoArgumentsException;
import com.samsung.android.app.networkstoragemanager.libsupport.exception.NoStorageTypeException;
import com.samsung.android.app.networkstoragemanager.libsupport.exception.UnknownRequestException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Helper {
    /**
     * The class name is padded to 30 characters so that log lines from different classes line up.
     */
    private final String CLASS_INFO = String.format(Locale.ENGLISH, "[%-30s] ", Helper.class.getSimpleName());
    private static final String PACKAGE_NAME = "com.samsung.android.app.networkstoragemanager";
    private static final String TAG = "NSM";

    private ServiceConnectionHelper mConn;
    private IRequestInterface mService;
    // Binder threads read and drop callbacks while callers save new ones.
    private final Map<Long, ResultCallback> mCallbackMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Keyed by the same request ids as mCallbackMap, but it only holds requests that were given a
     * progress callback.
     */
    private final Map<Long, ProgressCallback> mProgressCallbackMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * The counter starts at 0 and is incremented before use, so generated ids count up from 1.
     */
    private final AtomicLong mRequestIdGenerator = new AtomicLong();

    /**
     * Registered with the service on connect and called on a Binder thread. Each final call
     * notifies the caller and then removes both callbacks for the id. A second result for the same
     * id finds no callback, and notifySuccess or notifyError skips it.
     */
    private final IResultCallback.Stub mServiceResultCallback = new IResultCallback.Stub() {
        @Override
        public void onSuccess(long requestId, int reqCode, Bundle resultData) throws RemoteException {
            notifySuccess(getCallback(requestId), reqCode, resultData);
            removeCallback(requestId);
            removeProgressCallback(requestId);
        }

        @Override
        public void onError(long requestId, int errCode, int reqCode, Bundle resultData) throws RemoteException {
            notifyError(getCallback(requestId), errCode, reqCode, resultData);
            removeCallback(requestId);
            removeProgressCallback(requestId);
        }
    };

    /**
     * Progress does not remove the callback, so it can fire any number of times until the final
     * result arrives or syncRequest ends.
     */
    private final IProgressCallback.Stub mServiceProgressCallback = new IProgressCallback.Stub() {
        @Override
        public void onProgress(long requestId, int reqCode, Bundle progressData) throws RemoteException {
            notifyProgress(getProgress(requestId), reqCode, progressData);
        }
    };

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, because class
     * initialization runs only once.
     */
    private static class InstanceHolder {
        private static final Helper INSTANCE = new Helper();
    }

    public static Helper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private Helper() {
    }

    /**
     * Asks PackageManager for the package's info. A NameNotFoundException or a null context gives
     * false.
     */
    public boolean installed(Context context) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                pm.getPackageInfo(PACKAGE_NAME, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    /**
     * Binding is asynchronous. onSuccess arrives later through onServiceConnected, while onFailure
     * fires at once only when bindService returns false.
     */
    public void start(Context context, final OnStartListener onStartListener) {
        Log.d(TAG, CLASS_INFO + "start() ]");
        // Detaches the listeners from any earlier connection object, so a late connect on that
        // object cannot report success to this caller.
        clearPrevConnection();
        mConn = new ServiceConnectionHelper();
        mConn.mOnStartListener = onStartListener;
        mConn.mConnectionListener = new ServiceConnectionListener() {
            @Override
            public void onConnected() {
                // This reads mConn when the callback runs, so it uses the newest connection
                // object.
                if(mConn.mOnStartListener != null) {
                    mConn.mOnStartListener.onSuccess();
                }
            }

            @Override
            public void onDisconnected() {
            }
        };

        // The explicit component means the intent resolves only to that one service.
        Intent serviceIntent = new Intent("com.samsung.android.app.networkstoragemanager.RUN");
        serviceIntent.setComponent(new ComponentName(
                "com.samsung.android.app.networkstoragemanager",
                "com.samsung.android.app.networkstoragemanager.MainService"));
        if (!context.bindService(serviceIntent, mConn, Context.BIND_AUTO_CREATE)) {
            if(onStartListener != null) {
                onStartListener.onFailure();
            }
        }
    }

    private void clearPrevConnection() {
        if(mConn != null) {
            mConn.mConnectionListener = null;
            mConn.mOnStartListener = null;
        }
        mConn = null;
    }

    /**
     * Succeeds only when a context is given and the service is currently connected. Otherwise
     * onFailure is called and nothing is unbound.
     */
    public void terminate(Context context, OnTerminateListener onTerminateListener) {
        Log.d(TAG, CLASS_INFO + "terminate() ]");
        if (context != null && mService != null) {
            context.unbindService(mConn);
            // onServiceDisconnected is not called for an explicit unbind, so mService is cleared
            // here and later requests report PLUGIN_NOT_STARTED.
            setServiceDisconnected();
            if(onTerminateListener != null) {
                onTerminateListener.onSuccess();
            }
        } else {
            if(onTerminateListener != null) {
                onTerminateListener.onFailure();
            }
        }
    }

    private void setServiceDisconnected() {
        mService = null;
        mConn.mOnStartListener = null;
    }

    /**
     * Probes the binder by calling cancel with -1, which generateRequestId never produces. The
     * cancel result is ignored; only a RemoteException counts as not started.
     */
    public boolean isStarted() {
        boolean isStarted = false;
        if (mService != null) {
            try {
                mService.cancel(-1L);
                isStarted = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return isStarted;
    }

    public long generateRequestId() {
        return mRequestIdGenerator.incrementAndGet();
    }

    /**
     * Only logs whether the service reports success. The stored callbacks stay until the service
     * sends onSuccess or onError.
     */
    public void cancel(long requestId) {
        Log.d(TAG, CLASS_INFO + "cancel() ] requestId : " + requestId);
        if (mService != null) {
            try {
                boolean result = mService.cancel(requestId);
                if (result) {
                    Log.d(TAG, CLASS_INFO + "cancel() ] Cancel is done.");
                } else {
                    Log.d(TAG, CLASS_INFO + "cancel() ] Cancel is failed.");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                Log.d(TAG, CLASS_INFO + "cancel() ] Cancel is failed because Exception.");
            }
        } else {
            Log.d(TAG, CLASS_INFO + "cancel() ] No service available.");
        }
    }

    public void checkPermission(ResultCallback resultCallback) {
        asyncRequest(NetworkStorageType.None, 14, null, resultCallback);
    }

    public void getStringMap(ResultCallback resultCallback) {
        asyncRequest(NetworkStorageType.None, 11, null, resultCallback);
    }

    /**
     * bundle must be non-null, because resType is added to it in place before it is sent.
     */
    public void getResource(final ResourceType resType, Bundle bundle, ResultCallback resultCallback) {
        bundle.putSerializable("resType", resType);
        asyncRequest(NetworkStorageType.None, 12, bundle, resultCallback);
    }

    /**
     * Prefixes each argument with a type marker and appends its string form. For example, ("a", 3,
     * 2.5) gives ["%sa", "%i3", "%d2.5"]. A null array returns null, and any other type, including
     * a null element, throws IllegalArgumentException.
     */
    public String[] getFormatArgs(Object ... formatArgs) {
        String[] resultArray = null;
        if(formatArgs != null) {
            resultArray = new String[formatArgs.length];
            for (int i = 0; i < formatArgs.length; i++) {
                String res;
                if (formatArgs[i] instanceof String) {
                    res = "%s";
                } else if (formatArgs[i] instanceof Integer) {
                    res = "%i";
                } else if (formatArgs[i] instanceof Long) {
                    res = "%l";
                } else if (formatArgs[i] instanceof Float) {
                    res = "%f";
                } else if (formatArgs[i] instanceof Double) {
                    // Double is tagged %d; %f is used for Float.
                    res = "%d";
                } else if (formatArgs[i] instanceof Boolean) {
                    res = "%b";
                } else {
                    throw new IllegalArgumentException("Unsupported type");
                }
                resultArray[i] = res + formatArgs[i];
            }
        }
        return resultArray;
    }

    /**
     * The caller supplies requestId, so the progress callback can be matched by id while the call
     * runs.
     */
    public Bundle syncRequest(long requestId, NetworkStorageType nstType, int reqCode, Bundle inputArgs, ProgressCallback progressCallback) {
        Log.d(TAG, CLASS_INFO + "syncRequest() ] reqCode : " + reqCode);
        Bundle resultData = new Bundle();
        // This is the reply used when the request never reaches the service: result=false plus an
        // errCode.
        resultData.putBoolean("result", false);

        try {
            if (mService != null) {
                // Throws one of the three caught exceptions when the request code, storage type or
                // arguments don't fit. Their error code is put into the reply.
                Command.verify(reqCode,nstType,inputArgs);
                if (inputArgs == null) {
                    inputArgs = new Bundle();
                }
                saveProgress(requestId, progressCallback);
                // On success the service's Bundle replaces the default entirely, so "result" and
                // "errCode" hold whatever the service sets.
                resultData = mService.syncRequest(requestId, nstType.name(), reqCode, inputArgs);
            } else {
                resultData.putInt("errCode", ErrorCode.PLUGIN_NOT_STARTED);
            }
        } catch(UnknownRequestException | NoArgumentsException | NoStorageTypeException e) {
            resultData.putInt("errCode", e.getErrorCode());
        } catch (RemoteException e) {
            e.printStackTrace();
            resultData.putInt("errCode", ErrorCode.CANNOT_CONNECT_PLUGIN);
        }
        // Runs on every path, so progress for this id stops reaching the caller once the call
        // returns.
        removeProgressCallback(requestId);
        return resultData;
    }

    public long asyncRequest(NetworkStorageType nstType, int reqCode, Bundle inputArgs, ResultCallback resultCallback) {
        return asyncRequest(nstType, reqCode, inputArgs, resultCallback, null);
    }

    /**
     * Returns the new request id, or -1 when the request was not sent. In the -1 case,
     * resultCallback's onError is posted instead.
     */
    public long asyncRequest(NetworkStorageType nstType, int reqCode, Bundle inputArgs, ResultCallback resultCallback, ProgressCallback progressCallback) {
        Log.d(TAG, CLASS_INFO + "asyncRequest() ] reqCode : " + reqCode);

        try {
            if (mService != null) {
                Command.verify(reqCode,nstType,inputArgs);
                if (inputArgs == null) {
                    inputArgs = new Bundle();
                }
                long requestId = generateRequestId();
                // The callbacks are stored before the remote call, so a reply that arrives on a
                // Binder thread before this method returns still finds them.
                saveCallback(requestId, resultCallback);
                saveProgress(requestId, progressCallback);
                mService.asyncRequest(requestId, nstType.name(), reqCode, inputArgs);
                return requestId;
            } else {
                // inputArgs may still be null here, and it is passed back as the error Bundle.
                notifyError(resultCallback, ErrorCode.PLUGIN_NOT_STARTED, reqCode, inputArgs);
            }
        } catch(UnknownRequestException | NoArgumentsException | NoStorageTypeException e) {
            notifyError(resultCallback, e.getErrorCode(), reqCode, inputArgs);
        } catch (RemoteException e) {
            e.printStackTrace();
            notifyError(resultCallback, ErrorCode.CANNOT_CONNECT_PLUGIN, reqCode, inputArgs);
        }
        return -1L;
    }

    private void saveCallback(long key, ResultCallback cb) {
        mCallbackMap.put(key, cb);
    }

    private ResultCallback getCallback(long key) {
        return mCallbackMap.get(key);
    }

    private void removeCallback(long key) {
        mCallbackMap.remove(key);
    }

    /**
     * A null progress callback is not stored, so getProgress returns null and notifyProgress does
     * nothing.
     */
    private void saveProgress(long requestId, ProgressCallback progressCallback) {
        if(progressCallback != null) {
            mProgressCallbackMap.put(requestId, progressCallback);
        }
    }

    private ProgressCallback getProgress(long requestId) {
        return mProgressCallbackMap.get(requestId);
    }

    private void removeProgressCallback(long requestId) {
        mProgressCallbackMap.remove(requestId);
    }

    /**
     * Posts to the main looper so listeners run on the UI thread, not on the Binder thread that
     * delivered the result. A null callback, meaning no stored entry, is ignored.
     */
    private void notifySuccess(final ResultCallback cb, final int reqCode, final Bundle resultData) {
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess(reqCode, resultData);
                }
            });
        }
    }

    private void notifyError(final ResultCallback cb, final int errCode, final int reqCode, final Bundle resultData) {
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(errCode, reqCode, resultData);
                }
            });
        }
    }

    private void notifyProgress(final ProgressCallback progressCallback, final int reqCode, final Bundle resultData) {
        if (progressCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    progressCallback.onProgress(reqCode, resultData);
                }
            });
        }
    }

    public interface OnStartListener {
        public void onSuccess();
        public void onFailure();
    }

    public interface OnTerminateListener {
        public void onSuccess();
        public void onFailure();
    }

    /**
     * A new instance is made on each start call. It holds the start listener until the first
     * connect outcome.
     */
    private class ServiceConnectionHelper implements ServiceConnection {
        public ServiceConnectionListener mConnectionListener;
        public OnStartListener mOnStartListener;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, CLASS_INFO + "onServiceConnected() ]");
            if (service != null) {
                // asInterface returns the local object within the same process, or wraps a remote
                // binder in a proxy.
                mService = IRequestInterface.Stub.asInterface(service);
                try {
                    // Both callbacks are registered before onConnected, so requests issued from
                    // onSuccess already have their replies routed back.
                    mService.registerResultCallback(mServiceResultCallback);
                    mService.registerProgressCallback(mServiceProgressCallback);
                    if (mConnectionListener != null) {
                        mConnectionListener.onConnected();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    if (mOnStartListener != null) {
                        mOnStartListener.onFailure();
                    }
                }
                // Cleared after either outcome, so the start listener fires at most once, even if
                // the service connects again.
                mOnStartListener = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, CLASS_INFO + "onServiceDisconnected() ]");
            // Unregistering can throw a RemoteException once the service process is gone; the
            // exception is logged and ignored.
            if (mService != null) {
                try {
                    mService.unregisterResultCallback(mServiceResultCallback);
                    mService.unregisterProgressCallback(mServiceProgressCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            if (mConnectionListener != null) {
                mConnectionListener.onDisconnected();
            }
            // Later requests fail with PLUGIN_NOT_STARTED until the service connects again.
            setServiceDisconnected();
        }

        @Override
        public void onBindingDied(ComponentName name) {
            mOnStartListener = null;
        }
    }

    private interface ServiceConnectionListener {
        void onConnected();

        void onDisconnected();
    }
}
