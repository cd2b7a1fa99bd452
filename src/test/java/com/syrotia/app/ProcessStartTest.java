/*
 * Checks that the application Robolectric builds is SecurityApplication and that starting it has
 * already run the integrity check, which under the test runtime marks the app compromised with a
 * non-empty failure message.
 */
package com.syrotia.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessStartTest {

    @Test
    public void applicationStartRunsTheIntegrityCheckAndFindsTheAppCompromised() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SecurityApplication);
        assertTrue(IntegrityGuard.compromised);
        assertFalse(IntegrityGuard.getFailureMessage().isEmpty());
    }
}
