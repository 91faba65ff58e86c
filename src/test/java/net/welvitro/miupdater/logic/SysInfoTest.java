/*
 * Calls SysInfo directly, with no background tasks, against the local update server, whose
 * catalogue offers testphone 3.11.29 and 3.11.22.
 */
package net.welvitro.miupdater.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import net.welvitro.miupdater.UpdateServerRule;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SysInfoTest {

    @ClassRule
    public static final UpdateServerRule server = new UpdateServerRule();

    @Before
    public void phoneAndServer() throws Exception {
        ShadowBuild.setDevice("testphone");
        server.catalogue("testphone 3.11.29 2013-11-29 fw_3.11.29.zip", "testphone 3.11.22 2013-11-22 fw_3.11.22.zip");
    }

    @Test
    public void updateAvailableComparesTheLatestWithTheInstalledVersion() {
        ShadowBuild.setVersionIncremental("3.11.22");
        // 3.11.29 is newer than the installed 3.11.22; with the same version installed, only the
        // true argument still counts it as available.
        assertTrue(SysInfo.updateAvailable(false));

        ShadowBuild.setVersionIncremental("3.11.29");
        assertFalse(SysInfo.updateAvailable(false));
        assertTrue(SysInfo.updateAvailable(true));

        ShadowBuild.setVersionIncremental("JLB22.0");
        assertFalse(SysInfo.updateAvailable(true));

        // For unknownphone the server answers 0 in every mode, and that gives false too.
        ShadowBuild.setDevice("unknownphone");
        assertFalse(SysInfo.updateAvailable(true));
    }

    @Test
    public void latestFwDateIsNullForAVersionTheServerDoesNotKnow() {
        assertEquals("2013-11-22", SysInfo.getLatestFwDate("3.11.22"));
        // The date is looked up by the version asked, not by the latest; for 3.11.23, which is
        // absent from the catalogue, the server answers 0 and the result is null.
        assertNull(SysInfo.getLatestFwDate("3.11.23"));
    }

    @Test
    public void downloadFileSavesUpdateZipInExternalStorage() throws Exception {
        // 102,407 bytes, an odd length; the saved name is update.zip, not the served name
        // fw_3.11.29.zip.
        byte[] firmware = server.file("fw_3.11.29.zip", 100 * 1024 + 7);
        assertTrue(SysInfo.downloadFile(SysInfo.getLatestFwUrl()));
        File saved = new File(Environment.getExternalStorageDirectory(), "update.zip");
        assertArrayEquals(firmware, Files.readAllBytes(saved.toPath()));
    }
}
