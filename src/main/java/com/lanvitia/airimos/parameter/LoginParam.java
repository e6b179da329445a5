/*
 * Holds the server address, port, account name and password that a login needs, as a plain mutable
 * value that checks nothing itself.
 */
package com.lanvitia.airimos.parameter;

/**
 * Platform address and account for logging in; the password is sent as its MD5 digest.
 */
public class LoginParam {
    /**
     * With the no-argument constructor the strings start empty rather than null and the port
     * starts at 0. The setters and the four-argument constructor store whatever they are given,
     * null included.
     */
    private String mServer = "";
    private int mPort;
    private String mUserName = "";
    private String mPassword = "";

    public LoginParam() {}

    public LoginParam(String Server, int Port, String UserName, String Password) {
        this.mServer = Server;
        this.mPort = Port;
        this.mUserName = UserName;
        this.mPassword = Password;
    }

    public String getServer() {
        return this.mServer;
    }

    public void setServer(String Server) {
        this.mServer = Server;
    }

    public int getPort() {
        return this.mPort;
    }

    public void setPort(int Port) {
        this.mPort = Port;
    }

    public String getUserName() {
        return this.mUserName;
    }

    public void setUserName(String UserName) {
        this.mUserName = UserName;
    }

    public String getPassword() {
        return this.mPassword;
    }

    public void setPassword(String Password) {
        this.mPassword = Password;
    }
}
