/*
 * Opens a plain TCP socket to a talkback server and writes the session string to it. It then hands
 * the connected socket, or null on a failure, to an OnCreateSocketListener on the main thread,
 * leaving the socket open for the listener's use.
 */
package com.lanvitia.airimos.manager;

import android.os.AsyncTask;

import com.lanvitia.airimos.listener.OnCreateSocketListener;
import com.lanvitia.airimos.obj.TalkbackInfo;

import java.net.Socket;

class SendTalkbackSessionTask extends AsyncTask<Void, Integer, Socket> {

    private TalkbackInfo mTalkbackInfo = null;
    private OnCreateSocketListener mListener = null;

    public SendTalkbackSessionTask(TalkbackInfo info,
                                   OnCreateSocketListener listener) {
        mTalkbackInfo = info;
        mListener = listener;
    }

    @Override
    protected Socket doInBackground(Void... params) {
        if (mTalkbackInfo == null) {
            return null;
        }

        Socket socket = null;
        try {
            socket = new Socket(mTalkbackInfo.getServer(),
                                mTalkbackInfo.getPort());
            // Reads on this socket give up after 5000 ms. String.getBytes() encodes the session
            // with the platform default charset.
            socket.setSoTimeout(5000);
            socket.getOutputStream().write(mTalkbackInfo.getSession().getBytes());
        } catch (Exception e) {
            e.printStackTrace();

            // On failure the socket is closed and nulled, so the listener receives null rather
            // than a half-used connection.
            if (socket != null && !socket.isClosed()) {
                try {
                    socket.close();
                    socket = null;
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

        }

        return socket;
    }

    @Override
    protected void onPostExecute(Socket result) {
        if (mListener != null) {
            mListener.onResult(result);
        }

        super.onPostExecute(result);
    }

}
