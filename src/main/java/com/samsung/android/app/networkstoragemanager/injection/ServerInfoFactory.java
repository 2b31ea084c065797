/*
 * Keeps one process-wide table from storage type to generator and hands each request for a server
 * record to the generator registered for that type. The record is built either fresh from a Bundle
 * or by merging a Bundle over an earlier record. Generators must be registered before create or
 * createWithPrevInfo runs, or those calls throw.
 */
package com.samsung.android.app.networkstoragemanager.injection;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

import java.util.HashMap;
import java.util.Map;

public class ServerInfoFactory {
    /**
     * Static, so all callers share the same registrations. Registering a type a second time
     * replaces the first generator.
     */
    private static final Map<NetworkStorageType, ServerInfoGenerator> sGeneratorMap = new HashMap<>();

    public interface ServerInfoGenerator {
        NetworkStorageType getNetworkStorageType();

        <T> T create(final Bundle infoBundle);

        <T> T createWithPrevInfo(final Bundle infoBundle, final CommonServerInfo prevInfo);
    }

    public static void registerServerInfoGenerator(NetworkStorageType sType, ServerInfoGenerator generator) {
        // A null type or null generator is ignored without error. The key is the type passed in,
        // not the one the generator reports from getNetworkStorageType.
        if (generator == null || sType == null) {
            return;
        }
        sGeneratorMap.put(sType, generator);
    }

    /**
     * Drops every registration at once, so both create methods throw until generators are
     * registered again.
     */
    public static void unregisterServerInfoGenerator() {
        sGeneratorMap.clear();
    }

    /**
     * T is not checked against the class the generator actually builds; the caller's expected type
     * has to match that class. An unregistered or null type, for example, ends in
     * IllegalStateException.
     */
    public static <T extends CommonServerInfo> T create(NetworkStorageType sType, final Bundle infoBundle) {
        final ServerInfoGenerator generator = sGeneratorMap.get(sType);
        if (generator == null) {
            throw new IllegalStateException("There is no ServerInfo generator for " + sType);
        }
        return generator.create(infoBundle);
    }

    /**
     * Same lookup and failure as create, but the generator merges the Bundle over prevInfo instead
     * of starting empty.
     */
    public static <T extends CommonServerInfo> T createWithPrevInfo(NetworkStorageType sType, final Bundle infoBundle, final CommonServerInfo prevInfo) {
        final ServerInfoGenerator generator = sGeneratorMap.get(sType);
        if (generator == null) {
            throw new IllegalStateException("There is no ServerInfo generator for " + sType);
        }
        return generator.createWithPrevInfo(infoBundle, prevInfo);
    }
}
