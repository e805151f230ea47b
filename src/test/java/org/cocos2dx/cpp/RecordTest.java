/*
 * Tests Record's static recording cycle against a Robolectric AudioRecord source. Each test
 * installs a source whose reads return either two fixed samples or an error code, then checks the
 * buffer and the permission flag across start and stop.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	@Test
	public void recordsJustTheSamplesReadUntilStopped() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				// Writes two samples and reports 2 read, so the expected buffer is exactly {7,
				// -7}, the count actually read rather than the full requested size.
				data[offset] = 7;
				data[offset + 1] = -7;
				return 2;
			}
		});
		Record.init();
		Record.startRecord();
		assertTrue(Record.isHasPermission());
		assertArrayEquals(new short[] {7, -7}, Record.getBuffer());

		Record.stopRecord();
		assertFalse(Record.isHasPermission());
		assertNull(Record.getBuffer());
	}

	@Test
	public void aFailedReadGivesNull() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				// A negative result means no samples were read, so getBuffer is expected to give
				// null rather than an empty array.
				return AudioRecord.ERROR_INVALID_OPERATION;
			}
		});
		Record.startRecord();
		assertNull(Record.getBuffer());
		Record.stopRecord();
	}
}
