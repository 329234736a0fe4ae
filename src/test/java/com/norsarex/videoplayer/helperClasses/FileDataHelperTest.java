/*
 * Boundary checks for FileDataHelper. 999 ms truncates to 0 s, 3599000 ms is the last duration
 * shown as mm:ss and 3600000 ms is the first shown with hours. Sizes switch unit at 1024, and GB
 * is the largest unit.
 */
package com.norsarex.videoplayer.helperClasses;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileDataHelperTest {

    @Test
    public void durationShowsHoursOnlyFromAnHour() {
        assertEquals("00:00", FileDataHelper.getFileDurationFormated(999));
        assertEquals("59:59", FileDataHelper.getFileDurationFormated(3599000));
        assertEquals("1:00:00", FileDataHelper.getFileDurationFormated(3600000));
    }

    @Test
    public void sizeStepsUpEvery1024() {
        assertEquals("1023 B", FileDataHelper.getFileSize(1023));
        assertEquals("1.00 KB", FileDataHelper.getFileSize(1024));
        assertEquals("1.50 MB", FileDataHelper.getFileSize(1536L * 1024));
        assertEquals("1.00 GB", FileDataHelper.getFileSize(1024L * 1024 * 1024));
        // No unit above GB, so 2048 GB is not turned into a larger unit.
        assertEquals("2048.00 GB", FileDataHelper.getFileSize(2048L * 1024 * 1024 * 1024));
    }
}
