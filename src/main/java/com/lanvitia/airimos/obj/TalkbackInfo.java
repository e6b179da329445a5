package com.lanvitia.airimos.obj;

/**
 * Where the talkback audio goes: the server, its voice data port and the voice session.
 */
public class TalkbackInfo {
    private String mServer;
    private int mPort;
    private String mSession;

    /**
     * All three values are fixed here and never checked; the class has no setters.
     */
    public TalkbackInfo(String Server, int Port, String Session) {
        this.mServer = Server;
        this.mPort = Port;
        this.mSession = Session;
    }

    public String getServer() {
        return this.mServer;
    }

    public int getPort() {
        return this.mPort;
    }

    public String getSession() {
        return this.mSession;
    }
}
