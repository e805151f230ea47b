/*
 * Captures mono 16-bit PCM audio at 44100 Hz from the microphone through one AudioRecord built
 * when the class loads and shared by every static method. Callers start recording, poll getBuffer
 * for copies of the newest samples, then stop; isHasPermission checks after starting whether
 * capture really began.
 */
package org.cocos2dx.cpp;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class Record {
    private static boolean _isEnd = false;
    private static Object _lock = new Object();
    private static int SAMPLE_RATE_IN_HZ = 44100;
    private static int _bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private static AudioRecord _recorder = new AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, _bufferSize);
    public static short[] _buffer = new short[_bufferSize];

    /**
     * 録音開始
     */
    public static void startRecord() {
        if(_recorder != null){
                _isEnd = false;
                _recorder.startRecording();
        }
    }
    
    /**
     * 録音停止
     */
    public static void stopRecord() {
        // The _isEnd flag keeps stop from running twice in a row, and startRecord clears it again.
        if(_isEnd == false){
            _isEnd = true;
                _recorder.stop();
        }
    }

    /**
     * 録音状態確認
     * 録音権限がないと録音を開始しても録音状態にならない。
     *
     * @return true:録音可    false:録音権限なし
     */
    public static boolean isHasPermission(){
        boolean result = true;

        try {
            // This is only meaningful after startRecord, because the state stays stopped whenever
            // recording did not begin.
            if (_recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                Log.d("debug", String.format("read cnt OK:%d", 1));
            } else {
                Log.d("debug", String.format("read cnt Fail:%d", 0));
                result = false;
            }
        }catch (IllegalStateException e){
            Log.d("debug", String.format("read cnt catch:%d", 0));
            result = false;
        }

        return result;
    }

    /**
     * dummy
     */
    public static void init(){}

    /**
     * 録音データ
     *
     * @return null または 録音データ
     */
    public static short[] getBuffer() {
        // Locking on the class keeps concurrent callers from interleaving reads into the shared
        // _buffer.
        synchronized(Record.class) {
            if (_isEnd == false && _recorder != null) {
                // Blocks until up to _bufferSize shorts arrive; a negative count is an error code,
                // reported as null.
                int readCnt = _recorder.read(_buffer, 0, _bufferSize);
                if (readCnt < 0) {
                    return null;
                }
                // Copying exactly readCnt samples gives callers a right-sized array and leaves
                // _buffer free for the next read.
                short[] newBuffer = new short[readCnt];
                for (int i = 0; i < readCnt; ++i) {
                    newBuffer[i] = _buffer[i];
                }
                Log.d("debug", String.format("length:%d", readCnt));
                return newBuffer;
            } else {
                return null;
            }
        }
    }
}
