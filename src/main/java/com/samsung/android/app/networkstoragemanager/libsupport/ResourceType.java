package com.samsung.android.app.networkstoragemanager.libsupport;

/**
 * Kind of resource asked for with request 12.
 */
public enum ResourceType {
    /**
     * This is the only kind, so every such request asks for a string.
     */
    STRING
}
