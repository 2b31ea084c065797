/*
 * Carries the outcome of a request back to its caller over a Binder connection, as two one-way
 * calls: onSuccess with a request id, request code and optional Bundle, and onError, which also
 * carries an error code. On the sending side Proxy writes the arguments into a Parcel. On the
 * receiving side Stub.onTransact reads them back in the same order and calls the receiver's
 * implementation. Default ignores both calls. A Proxy hands a call to a process-wide default
 * implementation when its transaction reports failure.
 */
package com.samsung.android.app.networkstoragemanager.libsupport;

/**
 * Interface for callback which notifies the result of a request of NSM
 */
public interface IResultCallback extends android.os.IInterface
{
    /** Default implementation for IResultCallback. */
    public static class Default implements com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback
    {
        /**
         * Both callbacks do nothing here; Stub.setDefaultImpl can install this as the target a
         * Proxy falls back to.
         */
        @Override public void onSuccess(long requestId, int reqCode, android.os.Bundle resultData) throws android.os.RemoteException
        {
        }
        @Override public void onError(long requestId, int errCode, int reqCode, android.os.Bundle resultData) throws android.os.RemoteException
        {
        }
        @Override
        public android.os.IBinder asBinder() {
            // This implementation has no Binder of its own, so there is nothing to send across a
            // process boundary.
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback
    {
        /**
         * Proxy writes this string as the interface token, and onTransact checks it with
         * enforceInterface. It is also the key for the local lookup, so both ends must hold the
         * identical string.
         */
        private static final java.lang.String DESCRIPTOR = "com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registering under DESCRIPTOR lets asInterface, called in the same process, get this
            // object back from queryLocalInterface instead of wrapping it in a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback interface,
         * generating a proxy if needed.
         */
        public static com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the object is returned directly, so calls run synchronously on
            // the caller's thread with no parceling, and the one-way flag does not apply.
            if (((iin!=null)&&(iin instanceof com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback))) {
                return ((com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback)iin);
            }
            return new com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback.Stub.Proxy(obj);
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onSuccess:
                {
                    // A parcel whose token is not DESCRIPTOR makes this throw before any argument
                    // is read.
                    data.enforceInterface(descriptor);
                    long _arg0;
                    _arg0 = data.readLong();
                    int _arg1;
                    _arg1 = data.readInt();
                    android.os.Bundle _arg2;
                    // A leading int says whether a Bundle follows: 0 means the sender passed null,
                    // matching what Proxy writes.
                    if ((0!=data.readInt())) {
                        _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    this.onSuccess(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_onError:
                {
                    data.enforceInterface(descriptor);
                    long _arg0;
                    _arg0 = data.readLong();
                    int _arg1;
                    _arg1 = data.readInt();
                    int _arg2;
                    // The order is requestId, errCode, reqCode, as Proxy writes them. Both codes
                    // are ints, so swapping these reads would pass each code as the other without
                    // any error.
                    _arg2 = data.readInt();
                    android.os.Bundle _arg3;
                    if ((0!=data.readInt())) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg3 = null;
                    }
                    this.onError(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                default:
                {
                    // Unknown codes go to Binder's own handling, which serves its built-in codes
                    // and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback
        {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override public void onSuccess(long requestId, int reqCode, android.os.Bundle resultData) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The token goes first, then the fields in exactly the order onTransact reads
                    // them for TRANSACTION_onSuccess.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(requestId);
                    _data.writeInt(reqCode);
                    if ((resultData!=null)) {
                        _data.writeInt(1);
                        resultData.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // With FLAG_ONEWAY and a null reply, transact returns without waiting for the
                    // receiver, so nothing it throws or returns comes back. If transact reports
                    // false, the call goes to the default implementation if one is set; otherwise
                    // it is dropped.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSuccess, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSuccess(requestId, reqCode, resultData);
                        return;
                    }
                }
                finally {
                    // This sits in finally so the parcel returns to the pool on every path,
                    // including the early return and exceptions from transact.
                    _data.recycle();
                }
            }
            @Override public void onError(long requestId, int errCode, int reqCode, android.os.Bundle resultData) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(requestId);
                    _data.writeInt(errCode);
                    _data.writeInt(reqCode);
                    if ((resultData!=null)) {
                        _data.writeInt(1);
                        resultData.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onError, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onError(requestId, errCode, reqCode, resultData);
                        return;
                    }
                }
                finally {
                    _data.recycle();
                }
            }
            /**
             * Every Proxy in the process shares this field, which setDefaultImpl fills at most
             * once.
             */
            public static com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback sDefaultImpl;
        }
        /**
         * These codes tie each method to its slot. Both ends must number onSuccess and onError the
         * same way, or a call runs the other method with misread arguments.
         */
        static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        /**
         * This throws once a default is set, even if the same object is passed again. A null impl
         * leaves the field unset and returns false, so a later call can still set one.
         */
        public static boolean setDefaultImpl(com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    /**
     * Through a Proxy both methods are one-way. A null resultData arrives as null on the receiving
     * side.
     */
    public void onSuccess(long requestId, int reqCode, android.os.Bundle resultData) throws android.os.RemoteException;
    public void onError(long requestId, int errCode, int reqCode, android.os.Bundle resultData) throws android.os.RemoteException;
}
