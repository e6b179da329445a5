/*
 * Records on its own thread and writes into a socket it neither opens nor closes. Each exit path
 * stops and releases the recorder.
 */
package com.lanvitia.airimos.thread;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.OutputStream;
import java.net.Socket;

/**
 * Sends the user's voice: records 8 kHz mono 16-bit PCM from the microphone and writes it to the
 * talkback socket until interrupted or the socket fails.
 */
public class TalkbackRecordThread extends Thread {
    private Socket mSocket;

    public TalkbackRecordThread(Socket socket) {
        mSocket = socket;
    }

    @Override
    public void run() {
        int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            record.startRecording();
            OutputStream out = mSocket.getOutputStream();
            byte[] buffer = new byte[bufferSize];
            while (!isInterrupted()) {
                // Blocks until a buffer of audio is captured. Zero or a negative error code is
                // skipped and the loop goes on; only positive counts are written.
                int len = record.read(buffer, 0, buffer.length);
                if (len > 0) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            // A failed write to the socket ends the loop here, and finally still frees the
            // microphone.
            e.printStackTrace();
        } finally {
            record.stop();
            record.release();
        }
    }
}
