package com.samsung.android.app.networkstoragemanager;

import android.app.Application;
import android.util.SparseArray;

import com.samsung.android.app.networkstoragemanager.db.DbContract;
import com.samsung.android.app.networkstoragemanager.ftp.FtpServerInfoHandler;
import com.samsung.android.app.networkstoragemanager.ftp.SftpServerInfoHandler;
import com.samsung.android.app.networkstoragemanager.smb.SmbServerInfoHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import keystore.AndroidKeyStoreProvider;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSQLiteConnection;

/**
 * The Robolectric host's application. It installs the device keystore stand-in, as the platform
 * does on a phone, gives the device a shared storage volume, and, since every test is a fresh install (new data folder) in the same process,
 * drops the app's process-wide database and handler singletons of the test before. After each test
 * it ends the test's services, as Android ends a bound service once its last client is gone.
 */
public class RobolectricHostApplication extends Application implements TestLifecycleApplication {
    /**
     * Filled by endAfterTest and walked in afterTest.
     */
    private final List<ServiceController<?>> mServices = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before any service or handler needs the keystore.
        AndroidKeyStoreProvider.install();
        // A phone's shared storage volume, which Robolectric leaves out.
        ShadowEnvironment.addExternalDir("emulated/0");
        ShadowSQLiteConnection.setDefaultJournalMode("WAL");
        try {
            // The previous test's database is closed before being dropped; setStatic returns it.
            DbContract db = (DbContract) setStatic(DbContract.class, "sInstance", null);
            if (db != null) {
                db.close();
            }
            setStatic(SftpServerInfoHandler.class, "sInstance", null);
            setStatic(SmbServerInfoHandler.class, "sInstance", null);
            // The FTP handlers sit in a map that is emptied rather than set to null, so later
            // lookups still find a map.
            Field map = FtpServerInfoHandler.class.getDeclaredField("sInstanceMap");
            map.setAccessible(true);
            ((SparseArray<?>) map.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed field fails every test at startup instead of leaking state between tests.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tests register service controllers here so afterTest can end them.
     */
    public void endAfterTest(ServiceController<?> service) {
        mServices.add(service);
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (ServiceController<?> service : mServices) {
            // Unbind before destroy, in the order Android ends a bound service.
            service.unbind().destroy();
        }
    }

    /**
     * Returns the old value so the caller can release it.
     */
    private static Object setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }
}
