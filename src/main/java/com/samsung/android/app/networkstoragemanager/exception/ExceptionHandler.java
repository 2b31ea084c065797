/*
 * Turns an exception raised while serving a request into failure fields on the caller's response
 * bundle: isSuccess set to false and an errInfo bundle with errCode and usually errMsg.
 * handleException picks a path from the exception type, the direct cause's message and whether the
 * request code concerns server info. The connect and operation helpers report whether they wrote a
 * response, and if neither did, a generic unhandled-error entry is built from the messages. Error
 * codes come from exception classes, fixed message substrings and code lists in app resources. The
 * operation path can throw LoginException or NoServerInfoException instead of filling the
 * response, and those escape to the caller.
 */
package com.samsung.android.app.networkstoragemanager.exception;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.networkstoragemanager.R;
import com.samsung.android.app.networkstoragemanager.db.DbContract;
import com.samsung.android.app.networkstoragemanager.libsupport.Command;
import com.samsung.android.app.networkstoragemanager.libsupport.ErrorCode;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;
import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.utils.ObjectFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.vfs2.FileSystemException;

public class ExceptionHandler {

    /**
     * Substrings searched for in messages; any of the next four marks a failure as SMB1 not
     * supported, and CONNECTION_TIME_OUT tells a connect timeout apart from an unavailable port.
     */
    private final static String FTP_AUTHENTICATION_ERROR_MESSAGE = "Could not login to FTP server";
    private final static String SMB1_NOT_SUPPORTED_EXCEPTION = "SMBv1 is not supported by SMBJ";
    private final static String EOF_WHILE_READING_PACKET = "EOFException: EOF while reading packet";
    private final static String CONNECTION_RESET = "SocketException: Connection reset";
    private final static String UNDERFLOW = "BufferException: Underflow";
    private final static String CONNECTION_TIME_OUT = "Connection timed out";

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first call to getInstance, with no
     * explicit locking.
     */
    private static class ExceptionHandlerHolder {
        private static final ExceptionHandler INSTANCE = new ExceptionHandler();
    }

    public static ExceptionHandler getInstance() {
        return ExceptionHandlerHolder.INSTANCE;
    }

    public void handleException(final NetworkStorageType type, final int reqCode, final long serverId,
            final Exception exception, final Bundle response, final Context context) {

        // Branch order matters: a missing-server error wins over everything, then the SMB1 message
        // test, and only then does the request code choose the connect or the operation path.
        boolean responseAdded = true;
        if (exception instanceof NoServerInfoException) {
            response.putBoolean("isSuccess", false);
            Bundle errBundle = ((NoServerInfoException) exception)
                    .getErrInfoToBundle(ErrorCode.NO_SERVER_INFO);
            response.putBundle("errInfo", errBundle);
        } else if (isSMB1NotSupportedException(exception)) {
            response.putBoolean("isSuccess", false);
            Bundle errBundle = getErrInfo(ErrorCode.SMB1_NOT_SUPPORTED_EXCEPTION,
                    exception.getMessage());
            response.putBundle("errInfo", errBundle);
        } else if (Command.relatedServerInfo(reqCode)) {
            responseAdded = handleConnectException(type, exception, response);
        } else {
            responseAdded = handleOperationException(context, type, serverId, exception,
                                                     response);
        }

        // Fallback when no branch wrote a response. The message is the localized unknown-error
        // text and ' : ', then either the VFS error code or the message plus '-' and the cause's
        // message, then any Reason text; a null message is concatenated as 'null'.
        if (!responseAdded) {
            response.putBoolean("isSuccess", false);
            Bundle errBundle = ObjectFactory.createBundle();
            errBundle.putInt("errCode", ErrorCode.UNHANDLED_EXCEPTION);
            String errMsg =
                    context.getResources().getString(R.string.unknown_error) + " : ";
            if (exception instanceof FileSystemException) {
                errMsg += ((FileSystemException) exception).getCode();
            } else {
                errMsg += exception.getMessage();
                if (exception.getCause() != null) {
                    errMsg += "-" + exception.getCause().getMessage();
                }
            }
            errMsg += getReasonMsgIfExist(exception);

            errBundle.putString("errMsg", errMsg);
            response.putBundle("errInfo", errBundle);
        }
    }

    /**
     * Recurses down to the innermost cause and looks only at its message; 'bind failed Reason:
     * denied' yields a newline followed by 'Reason: denied', and a message without Reason yields
     * an empty string.
     */
    private String getReasonMsgIfExist(Throwable exception) {
        if (exception.getCause() != null) {
            return getReasonMsgIfExist(exception.getCause());
        } else {
            String msg = exception.getMessage();
            return msg != null && msg.contains("Reason") ? "\n" + msg.substring(msg.indexOf("Reason")) : "";
        }
    }

    /**
     * Classifies only the direct cause; an exception with no cause, or a cause that maps to
     * UNHANDLED_EXCEPTION, leaves the response alone and returns false so the caller writes the
     * fallback.
     */
    private boolean handleConnectException(final NetworkStorageType type,
            final Exception exception, final Bundle response) {
        boolean responseAdded = false;

        if (exception.getCause() != null) {
            Throwable cause = exception.getCause();
            Log.d(this, "handleConnectException() ] type " + type + " , cause : " + cause
                    + " , getMessage() : " + cause.getMessage());

            int errCode = getErrorCode(cause);
            if (errCode != ErrorCode.UNHANDLED_EXCEPTION) {
                response.putBoolean("isSuccess", false);
                Bundle errBundle = getErrInfo(errCode, exception.getCause().getMessage());
                response.putBundle("errInfo", errBundle);
                responseAdded = true;
            }
        }

        return responseAdded;
    }

    private boolean handleOperationException(final Context context,
            final NetworkStorageType type, final long serverId, final Exception exception,
            final Bundle response) {
        boolean responseAdded = false;
        // The NoServerInfoException is not caught in handleException, so it reaches that method's
        // caller and nothing is written to the response.
        if (serverId == DbContract.INVALID_SERVER_ID) {
            throw new NoServerInfoException(serverId);
        }

        Throwable cause = exception.getCause();
        // The code is taken from the outer exception, so both it and its cause must be
        // FileSystemExceptions; any other outer type goes on to the checks below.
        if (exception instanceof FileSystemException && cause instanceof FileSystemException) {
            String errorCode = ((FileSystemException) exception).getCode();
            String[] loginErrorCodeList = context.getResources()
                    .getStringArray(R.array.login_error_code_list);
            List<String> loginErrorCodeArray = Arrays.asList(loginErrorCodeList);
            // A code on the login list is thrown as LoginException instead of being reported in
            // the response.
            if (loginErrorCodeArray.contains(errorCode)) {
                Log.e(this, "handleOperationException() ] " + type.toString()
                        + " : User needs to be logged in with proper credential");
                throw new LoginException(serverId);
            } else {
                String[] connectErrorCodeList = context.getResources()
                        .getStringArray(R.array.connect_error_code_list);
                // The connect check looks one level deeper, at the cause's own cause when there is
                // one, while the permission check below still uses the outer exception's code.
                if (cause.getCause() != null) {
                    cause = cause.getCause();
                }

                if ((cause instanceof FileSystemException)
                        && Arrays.asList(connectErrorCodeList)
                        .contains(((FileSystemException) cause).getCode())) {
                    // A connect error code is reported as UNHANDLED_EXCEPTION, with the inner
                    // message as its text.
                    response.putBoolean("isSuccess", false);
                    Bundle errInfo = getErrInfo(ErrorCode.UNHANDLED_EXCEPTION,
                            cause.getMessage());
                    response.putBundle("errInfo", errInfo);
                    responseAdded = true;
                } else if (Arrays.asList(context.getResources()
                        .getStringArray(R.array.permission_error_code_list))
                        .contains(errorCode)) {
                    response.putBoolean("isSuccess", false);
                    Bundle errBundle = getErrInfo(
                            ErrorCode.NOT_SUFFICIENT_PERMISSION,
                            exception.getMessage());
                    response.putBundle("errInfo", errBundle);
                    responseAdded = true;
                }
            }
        } else if (exception instanceof OperationException) {
            response.putBoolean("isSuccess", false);
            Bundle errBundle = getErrInfo(ErrorCode.OPERATION_FAIL,
                    exception.getMessage());
            response.putBundle("errInfo", errBundle);
            responseAdded = true;
        } else {
            // Any other exception, for example one wrapping a socket error, is classified by its
            // cause as on the connect path.
            responseAdded = handleConnectException(type, exception, response);
        }

        return responseAdded;
    }

    /**
     * errMsg may be null, in which case the bundle holds a null string under that key.
     */
    private Bundle getErrInfo(final int errCode, final String errMsg) {
        Bundle errInfo = ObjectFactory.createBundle();
        errInfo.putInt("errCode", errCode);
        errInfo.putString("errMsg", errMsg);

        return errInfo;
    }

    /**
     * Traced: UnknownHostException gives UNKNOWN_HOST; a ConnectException whose message contains
     * Connection timed out keeps SOCKET_TIME_OUT, and one with any other or empty message gives
     * UNAVAILABLE_PORT; a FileSystemException carrying the FTP login text gives LOGIN_ERROR;
     * SocketTimeoutException keeps SOCKET_TIME_OUT; anything else, other FileSystemExceptions
     * included, gives UNHANDLED_EXCEPTION.
     */
    private int getErrorCode(final Throwable exception) {
        // timeouts (socket or connect) map to 10, anything unrecognized to 1020
        int errCode = ErrorCode.SOCKET_TIME_OUT;
        if (exception instanceof UnknownHostException) {
            errCode = ErrorCode.UNKNOWN_HOST;
        } else if (exception instanceof ConnectException) {
            String errMsg = exception.getMessage();
            if (TextUtils.isEmpty(errMsg) || !errMsg.contains(CONNECTION_TIME_OUT)) {
                errCode = ErrorCode.UNAVAILABLE_PORT;
            }
        } else if ((exception instanceof FileSystemException) &&
                !TextUtils.isEmpty(exception.getMessage()) &&
                exception.getMessage().contains(FTP_AUTHENTICATION_ERROR_MESSAGE)) {
            errCode = ErrorCode.LOGIN_ERROR;
        } else if (!(exception instanceof SocketTimeoutException)) {
            errCode = ErrorCode.UNHANDLED_EXCEPTION;
        }
        return errCode;
    }

    /**
     * Only the direct cause's message is tested, not deeper causes, and a cause with an empty
     * message never matches.
     */
    private boolean isSMB1NotSupportedException(final Exception exception) {
        Throwable cause = exception.getCause();

        if (cause != null) {
            String errMsg = cause.getMessage();
            Log.d(this, "isSMB1NotSupportedException() ] cause : " + cause);

            if (!TextUtils.isEmpty(errMsg) && (errMsg.contains(SMB1_NOT_SUPPORTED_EXCEPTION)
                    || errMsg.contains(EOF_WHILE_READING_PACKET)
                    || errMsg.contains(CONNECTION_RESET)
                    || errMsg.contains(UNDERFLOW))) {
                return true;
            }
        }

        return false;
    }


}
