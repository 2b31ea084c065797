/*
 * Binder contract between client apps and MainService. A client turns the service's IBinder into
 * this interface with Stub.asInterface. Across processes each call goes through Proxy, which
 * writes the interface token and the arguments into a Parcel and sends them under a transaction
 * code. Stub.onTransact reads them back in the same order and calls the service's implementation.
 * Proxy and Stub must therefore agree on both the transaction codes and the Parcel layout.
 */
package com.samsung.android.app.networkstoragemanager.libsupport;

/**
 * Interface through which clients send requests to NSM and register their callbacks
 */
public interface IRequestInterface extends android.os.IInterface
{
    /** Default implementation for IRequestInterface. */
    public static class Default implements com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface
    {
        /**
         * Every Default method is empty, so a caller holding it gets null from syncRequest and
         * asBinder and false from cancel.
         */
        @Override public void registerResultCallback(com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback callback) throws android.os.RemoteException
        {
        }
        @Override public void unregisterResultCallback(com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback callback) throws android.os.RemoteException
        {
        }
        @Override public void registerProgressCallback(com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback callback) throws android.os.RemoteException
        {
        }
        @Override public void unregisterProgressCallback(com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback callback) throws android.os.RemoteException
        {
        }
        @Override public void asyncRequest(long requestId, java.lang.String storageType, int reqCode, android.os.Bundle args) throws android.os.RemoteException
        {
        }
        @Override public android.os.Bundle syncRequest(long requestId, java.lang.String storageType, int reqCode, android.os.Bundle args) throws android.os.RemoteException
        {
            return null;
        }
        @Override public boolean cancel(long requestId) throws android.os.RemoteException
        {
            return false;
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface
    {
        /**
         * Proxy writes this token first into every request Parcel and onTransact checks it with
         * enforceInterface, so both processes must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Attaching lets queryLocalInterface on this binder return the stub itself within its
            // own process.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface interface,
         * generating a proxy if needed.
         */
        public static com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface asInterface(android.os.IBinder obj)
        {
            // Without a binder there is no interface, so null is returned rather than a proxy.
            if ((obj==null)) {
                return null;
            }
            // In the service's own process the binder holds the stub, so calls go straight to it
            // on the caller's thread with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface))) {
                return ((com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface)iin);
            }
            // Otherwise each call is parceled and sent through the remote binder.
            return new com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface.Stub.Proxy(obj);
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        /**
         * Each case reads the arguments in the order Proxy wrote them and calls the method. It
         * then writes writeNoException before any result, so Proxy's readException finds no error.
         */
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
                case TRANSACTION_registerResultCallback:
                {
                    // A Parcel whose token differs from DESCRIPTOR makes enforceInterface throw
                    // SecurityException, so the method is not called.
                    data.enforceInterface(descriptor);
                    // The received binder is wrapped as a callback proxy; a null binder gives a
                    // null callback.
                    this.registerResultCallback(com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterResultCallback:
                {
                    data.enforceInterface(descriptor);
                    this.unregisterResultCallback(com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerProgressCallback:
                {
                    data.enforceInterface(descriptor);
                    this.registerProgressCallback(com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterProgressCallback:
                {
                    data.enforceInterface(descriptor);
                    this.unregisterProgressCallback(com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_asyncRequest:
                // Both request calls share one layout: id, storage type and request code, then a
                // flag of 1 followed by the Bundle, or 0 for null.
                case TRANSACTION_syncRequest:
                {
                    data.enforceInterface(descriptor);
                    long _arg0;
                    _arg0 = data.readLong();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    android.os.Bundle _arg3;
                    if ((0!=data.readInt())) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg3 = null;
                    }
                    // The async call has no result to write, so only the exception slot goes back.
                    if (code == TRANSACTION_asyncRequest) {
                        this.asyncRequest(_arg0, _arg1, _arg2, _arg3);
                        reply.writeNoException();
                        return true;
                    }
                    android.os.Bundle _result = this.syncRequest(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    // The result is written as a flag followed, when the flag is 1, by the Bundle.
                    if ((_result!=null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_cancel:
                {
                    data.enforceInterface(descriptor);
                    long _arg0;
                    _arg0 = data.readLong();
                    boolean _result = this.cancel(_arg0);
                    reply.writeNoException();
                    // The boolean travels as an int: 1 for true, 0 for false.
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                default:
                {
                    // Codes not listed here go to Binder, which handles its own system
                    // transactions and answers false to the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        /**
         * Client side: holds the remote binder and turns each method call into one transaction on
         * it.
         */
        private static class Proxy implements com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface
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
            /**
             * Sends one binder (a callback) and waits for the reply; used by the four
             * register and unregister calls.
             */
            private void transactBinder(int code, android.os.IBinder binder) throws android.os.RemoteException
            {
                // Both parcels come from a shared pool and go back to it in the finally block,
                // also when the call throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(binder);
                    // Flags 0 make the call wait for the service's reply.
                    mRemote.transact(code, _data, _reply, 0);
                    // readException rethrows, on this side, an exception that the stub wrote into
                    // the reply.
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void registerResultCallback(com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback callback) throws android.os.RemoteException
            {
                // A null callback is sent as a null binder.
                transactBinder(Stub.TRANSACTION_registerResultCallback, ((callback!=null))?(callback.asBinder()):(null));
            }
            @Override public void unregisterResultCallback(com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback callback) throws android.os.RemoteException
            {
                transactBinder(Stub.TRANSACTION_unregisterResultCallback, ((callback!=null))?(callback.asBinder()):(null));
            }
            @Override public void registerProgressCallback(com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback callback) throws android.os.RemoteException
            {
                transactBinder(Stub.TRANSACTION_registerProgressCallback, ((callback!=null))?(callback.asBinder()):(null));
            }
            @Override public void unregisterProgressCallback(com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback callback) throws android.os.RemoteException
            {
                transactBinder(Stub.TRANSACTION_unregisterProgressCallback, ((callback!=null))?(callback.asBinder()):(null));
            }
            /**
             * Writes a request's arguments in the layout onTransact reads for both request
             * calls.
             */
            private android.os.Parcel transactRequest(int code, long requestId, java.lang.String storageType, int reqCode, android.os.Bundle args) throws android.os.RemoteException
            {
                // The reply is handed to the caller still open, and the caller must recycle it;
                // the data parcel is always recycled here.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(requestId);
                    _data.writeString(storageType);
                    _data.writeInt(reqCode);
                    if ((args!=null)) {
                        _data.writeInt(1);
                        args.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    return _reply;
                }
                catch (RuntimeException | android.os.RemoteException e) {
                    // On failure the caller gets no reply to free, so the reply is recycled before
                    // the exception is rethrown.
                    _reply.recycle();
                    throw e;
                }
                finally {
                    _data.recycle();
                }
            }
            @Override public void asyncRequest(long requestId, java.lang.String storageType, int reqCode, android.os.Bundle args) throws android.os.RemoteException
            {
                // Nothing is read from the reply. The call still waits until the service's
                // asyncRequest returns, which in MainService happens once the task is queued.
                transactRequest(Stub.TRANSACTION_asyncRequest, requestId, storageType, reqCode, args).recycle();
            }
            @Override public android.os.Bundle syncRequest(long requestId, java.lang.String storageType, int reqCode, android.os.Bundle args) throws android.os.RemoteException
            {
                android.os.Parcel _reply = transactRequest(Stub.TRANSACTION_syncRequest, requestId, storageType, reqCode, args);
                try {
                    // A flag of 0 means the service returned null.
                    return (0!=_reply.readInt()) ? android.os.Bundle.CREATOR.createFromParcel(_reply) : null;
                }
                finally {
                    _reply.recycle();
                }
            }
            @Override public boolean cancel(long requestId) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(requestId);
                    mRemote.transact(Stub.TRANSACTION_cancel, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int reads as true.
                    return (0!=_reply.readInt());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            /**
             * Stored by setDefaultImpl and returned by getDefaultImpl.
             */
            public static com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface sDefaultImpl;
        }
        /**
         * Codes run from FIRST_CALL_TRANSACTION in declaration order. Proxy and Stub must use the
         * same numbers, so renumbering breaks any caller built with different ones.
         */
        static final int TRANSACTION_registerResultCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterResultCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_registerProgressCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_unregisterProgressCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_asyncRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_syncRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_cancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        /**
         * Only the first non-null impl is stored. setDefaultImpl(a) returns true, and any later
         * call throws IllegalStateException, even with null. A null passed before any impl is set
         * returns false and stores nothing.
         */
        public static boolean setDefaultImpl(com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static com.samsung.android.app.networkstoragemanager.libsupport.IRequestInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    public void registerResultCallback(com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback callback) throws android.os.RemoteException;
    public void unregisterResultCallback(com.samsung.android.app.networkstoragemanager.libsupport.IResultCallback callback) throws android.os.RemoteException;
    public void registerProgressCallback(com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback callback) throws android.os.RemoteException;
    public void unregisterProgressCallback(com.samsung.android.app.networkstoragemanager.libsupport.IProgressCallback callback) throws android.os.RemoteException;
    /**
     * In MainService the answer arrives through the registered result callbacks, not as a return
     * value.
     */
    public void asyncRequest(long requestId, java.lang.String storageType, int reqCode, android.os.Bundle args) throws android.os.RemoteException;
    /**
     * Returns the response Bundle directly once the request has finished.
     */
    public android.os.Bundle syncRequest(long requestId, java.lang.String storageType, int reqCode, android.os.Bundle args) throws android.os.RemoteException;
    /**
     * True when a request with this id still had its monitor listed and the cancel was passed on
     * to that monitor.
     */
    public boolean cancel(long requestId) throws android.os.RemoteException;
}
