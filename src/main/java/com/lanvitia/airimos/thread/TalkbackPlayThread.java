/*
 * Plays received voice on its own thread, over a socket it neither opens nor closes. A read
 * timeout set by the socket's owner lets the loop notice an interrupt while no audio arrives. The
 * track is always stopped and released on exit.
 */
package com.lanvitia.airimos.thread;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Plays the device's voice: reads 8 kHz mono 16-bit PCM from the talkback socket into an AudioTrack
 * until interrupted or the server closes the socket.
 */
public class TalkbackPlayThread extends Thread {
    private Socket mSocket;

    public TalkbackPlayThread(Socket socket) {
        mSocket = socket;
    }

    @Override
    public void run() {
        // The minimum buffer for this rate and format sizes both the track and each socket read.
        int bufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_VOICE_CALL, 8000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize,
                AudioTrack.MODE_STREAM);
        try {
            track.play();
            InputStream in = mSocket.getInputStream();
            byte[] buffer = new byte[bufferSize];
            while (!isInterrupted()) {
                int len;
                try {
                    len = in.read(buffer);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                // -1 means the far end closed its side of the stream.
                if (len < 0) {
                    break;
                }
                track.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after an error too, so the audio device is freed on every exit path. The socket
            // is left for its owner to close.
            track.stop();
            track.release();
        }
    }
}
