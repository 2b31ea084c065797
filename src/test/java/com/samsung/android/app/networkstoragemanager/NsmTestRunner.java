package com.samsung.android.app.networkstoragemanager;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the test servers' libraries left to the JVM's class loader: they run
 * beside the app, not inside the Android sandbox.
 */
public class NsmTestRunner extends RobolectricTestRunner {

    public NsmTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // FtpServer runs on MINA, so MINA stays with it in the JVM's loader; all three libraries
        // must be listed for the servers to load there.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.sshd")
                .doNotAcquirePackage("org.apache.ftpserver")
                .doNotAcquirePackage("org.apache.mina")
                .build();
    }
}
