/*
 * Defines a one-way Binder callback through which the service reports progress for a request id,
 * with an optional Bundle. Stub is the receiving side: Helper's mServiceProgressCallback extends
 * it, and onTransact reads the arguments from the Parcel and dispatches them to onProgress. Proxy
 * is the sending side; it writes the same fields in the same order and sends without waiting for a
 * reply. asInterface picks between them: an object in the same process is returned directly, and a
 * remote binder is wrapped in a Proxy.
 */
package com.samsung.android.app.networkstoragemanager.libsupport;

/**
 * Interface for callback which notifies the progress of NSM
 */
public interface IProgressCallback extends android.os.IInterface
{
    /** Default implementation for IProgressCallback. */
    public static class Default implements com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback
    {
        /**
         * Does nothing, so it can act as the fallback registered through setDefaultImpl.
         */
        @Override public void onProgress(long requestId, int reqCode, android.os.Bundle progressData) throws android.os.RemoteException
        {
        }
        @Override
        public android.os.IBinder asBinder() {
            // Returns null because it is not backed by any Binder.
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback
    {
        /**
         * Written at the start of every call and checked on receipt, so both sides must use the
         * same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it without a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback interface,
         * generating a proxy if needed.
         */
        public static com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local match skips marshalling, so calls go straight to the Java object.
            if (((iin!=null)&&(iin instanceof com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback))) {
                return ((com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback)iin);
            }
            return new com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback.Stub.Proxy(obj);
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
                // Answers a query for which interface this binder implements by returning the
                // descriptor.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onProgress:
                {
                    // Throws SecurityException if the token at the head of the Parcel does not
                    // match DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    long _arg0;
                    _arg0 = data.readLong();
                    int _arg1;
                    _arg1 = data.readInt();
                    android.os.Bundle _arg2;
                    // The sender writes 1 before a Bundle and 0 for null, so this flag decides
                    // whether a Bundle follows.
                    if ((0!=data.readInt())) {
                        _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg2 = null;
                    }
                    // Nothing is written to reply, to match the one-way send.
                    this.onProgress(_arg0, _arg1, _arg2);
                    return true;
                }
                default:
                {
                    // Any other code falls through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback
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
            @Override public void onProgress(long requestId, int reqCode, android.os.Bundle progressData) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The write order must match the reads in onTransact: token, long, int,
                    // presence flag, then the Bundle.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(requestId);
                    _data.writeInt(reqCode);
                    if ((progressData!=null)) {
                        _data.writeInt(1);
                        progressData.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns once the call is queued. There is no reply Parcel, and
                    // exceptions thrown by the receiver do not come back.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onProgress, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    // When transact returns false and a default implementation is set, the call is
                    // made on that local object instead.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onProgress(requestId, reqCode, progressData);
                        return;
                    }
                }
                finally {
                    // Parcels come from a pool; recycle returns this one on every path, including
                    // when transact throws.
                    _data.recycle();
                }
            }
            /**
             * Shared by all proxies and set only through setDefaultImpl.
             */
            public static com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback sDefaultImpl;
        }
        /**
         * Call codes start at FIRST_CALL_TRANSACTION, and this interface has one call.
         */
        static final int TRANSACTION_onProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static boolean setDefaultImpl(com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback impl) {
            // Only the first non-null implementation is kept. A second call throws, and a null
            // argument returns false without changing anything.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    /**
     * Stub implementations receive this call on a Binder thread; Helper reposts it to the main
     * thread.
     */
    public void onProgress(long requestId, int reqCode, android.os.Bundle progressData) throws android.os.RemoteException;
}
