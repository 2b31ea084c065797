/*
 * Collects the string keys under which request and result values are stored, grouped by topic into
 * nested interfaces. A lookup only finds a value stored under the identical string, so both sides
 * must use the same constant. The ServerInfo group holds the keys the server-info generators read
 * from their Bundle.
 */
package com.samsung.android.app.networkstoragemanager.libsupport;

public interface ExtraKey {

    String REQUEST_ID = "requestId";
    String RESOURCE_TYPE = "resType";
    String REQ_CODE = "reqCode";
    String STORAGE_TYPE = "storageType";
    String TARGET = "target";
    String TARGET_ARRAY = "targetArray";
    String TARGET_LIST = "targetList";
    String PROGRESS_UPDATE_FILE_SIZE = "handledSize";
    String TIMESTAMP = "timestamp";
    String DO_NOT_ASK_AGAIN = "doNotAskAgain";
    String PERMISSION_TYPE = "permissionType";

    /**
     * Keys used with RESOURCE_TYPE values.
     */
    interface ResourceParam {
        String RESOURCE_ID = "resId";
        String FORMAT_ARGS = "formatArgs";
        String QUANTITY = "quantity";
    }

    /**
     * Keys for an error code and message; the message text is what ErrorMsg.fromString matches.
     */
    interface ErrorInfo {
        String ERR_CODE = "errCode";
        String ERR_MSG = "errMsg";
    }


    /**
     * Operation arguments. FILE_SIZE here is "operationFileSize", distinct from
     * FileInfo.FILE_SIZE, so both can sit in the same container.
     */
    interface OperationParam {
        String MONITORING_REQUEST_ID = "monitoringRequestId";
        String CACHED_REQUEST_ID = "requestIdForPaging";
        String SOURCE_PATH = "sourcePath";
        String DESTINATION_FILE_NAME = "dstFileName";
        String DESTINATION_FOLDER_PATH = "dstFolderPath";
        String NEW_NAME = "newName";
        String PARENT_PATH = "parentPath";
        String REQUEST_FILE_LIST_PAGE_INDEX = "requestPageNumber";
        String RESPONSE_FILE_LIST_PAGE_INDEX = "responsePageNumber";
        String FILE_SIZE = "operationFileSize";
    }

    /**
     * Keys describing a single file entry.
     */
    interface FileInfo {
        String FILE_NAME = "fileName";
        String FILE_PATH = "filePath";
        String MIME_TYPE = "mimeType";
        String IS_DIRECTORY = "isDirectory";
        String FILE_TYPE = "fileType";
        String FILE_SIZE = "fileSize";
        String FILE_DATE = "fileDate";
    }

    /**
     * Read by CommonGeneratorUtils and the FTP, SFTP and SMB generators. SERVER_ADDED_TIME is not
     * read by those generators, which take the added time only from an earlier record.
     */
    interface ServerInfo {
        String SERVER_ID = "serverId";
        String DST_SERVER_ID = "dstServerId";
        String SRC_SERVER_ID = "srcServerId";
        String SERVER_NAME = "serverName";
        String SERVER_ADDRESS = "serverAddr";
        String ACCOUNT_NAME = "accountName";
        String ACCOUNT_PASSWORD = "accountPassword";
        String SERVER_PORT = "serverPort";
        String SECURITY_MODE = "securityMode";
        String IS_ANONYMOUS_MODE = "isAnonymousMode";
        String SHARED_FOLDER = "sharedFolder";
        /**
         * These two values use underscores, unlike the camel-case values around them, and must be
         * written exactly this way.
         */
        String PRIVATE_KEY_FILE_PATH = "private_key_file_path";
        String PASS_PHRASE = "pass_phrase";
        String IS_EXPLICIT_MODE = "isExplicitMode";
        String IS_PASSIVE_MODE = "isPassiveMode";
        String ENCODING_TYPE = "encodingType";
        String SERVER_ADDED_TIME = "serverAddedTime";
    }

    /**
     * Source and destination storage types, for requests that involve two storages.
     */
    interface NetworkStorageTypeInfo {
        String SRC_NETWORKSTORAGE_TYPE = "srcNetworkStorageType";
        String DST_NETWORKSTORAGE_TYPE = "dstNetworkStorageType";
    }

    /**
     * Keys for the outcome of a request. ERR_INFO is separate from the ErrorInfo keys, which hold
     * the code and message themselves.
     */
    interface ResultInfo {
        String ERR_INFO = "errInfo";
        String IS_SUCCESS = "isSuccess";
        String RESULT = "result";
        String FILE_LIST = "fileList";
        String SERVER_LIST = "serverList";
        String SHARED_FOLDER_LIST = "sharedFolderList";
        String IS_VALID_REQUEST = "isValidRequest";
        String FILE_OBJECT = "fileObject";
        String FILE_DESCRIPTOR = "fileDescriptor";
        String FILE_LIST_PAGE_LAST_INDEX = "totalPageCount";

    }
}
