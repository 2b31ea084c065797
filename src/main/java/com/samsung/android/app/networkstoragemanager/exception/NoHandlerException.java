/*
 * Has only the implicit no-argument constructor, so its server id is always 0.
 */
package com.samsung.android.app.networkstoragemanager.exception;

public class NoHandlerException extends AbsNetworkStorageException {

}
