/*
 * Runs the activator's lifecycle against a real Equinox framework and its bundle context. It
 * asserts that HardwareRegistryUi.getHardwareImages returns that same activator after start, and
 * returns null once it is stopped.
 */
package com.ralvelor.s32ds.cle.runtime.hardware.internal.registry.ui;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralvelor.s32ds.cle.runtime.hardware.registry.ui.HardwareRegistryUi;

import java.nio.file.Path;
import java.util.Map;

import org.eclipse.osgi.launch.EquinoxFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

class HardwareRegistryUiActivatorTest {

    @Test
    void startedActivatorIsTheHardwareImagesUntilStopped(@TempDir final Path storage) throws Exception {
        // Framework storage goes to a JUnit temporary directory, so the run's framework state
        // stays out of any shared location.
        final Framework framework = new EquinoxFactory()
                .newFramework(Map.of(Constants.FRAMEWORK_STORAGE, storage.toString()));
        framework.start();
        try {
            final HardwareRegistryUiActivator activator = new HardwareRegistryUiActivator();
            activator.start(framework.getBundleContext());
            assertSame(activator, HardwareRegistryUi.getHardwareImages());
            activator.stop(framework.getBundleContext());
            assertNull(HardwareRegistryUi.getHardwareImages());
        } finally {
            // Stopping in finally also ends the framework when an assertion fails, and waitForStop
            // caps the wait at ten seconds.
            framework.stop();
            framework.waitForStop(10000);
        }
    }
}
