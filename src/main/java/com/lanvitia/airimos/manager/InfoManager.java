/*
 * Holds process-wide static login state, the server address and the SessionInfo, which every task
 * reads when it opens a connection.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.protocol.SessionInfo;

/**
 * 
 * 这个类用来存储本进程中所有的登录成功后的相关信息
 * 
 */
public class InfoManager {
    private static String mServer = null;
    private static SessionInfo mSessionInfo = null;

    /**
     * Returns an empty string when no session is stored, so calls made before login send an empty
     * token.
     */
    public static String getUserSession() {
        return mSessionInfo == null ? "" : mSessionInfo.getSession();
    }
    
    public static int getServicePort() {
        return mSessionInfo == null ? -1 : mSessionInfo.getServicePort();
    }
    
    public static int getMediaPort() {
        return mSessionInfo == null ? -1 : mSessionInfo.getMediaPort();
    }

    protected static void setSessionInfo(SessionInfo sessionInfo) {
        mSessionInfo = sessionInfo;
    }

    public static String getServer() {
        return mServer;
    }

    public static void setServer(String server) {
        mServer = server;
    }
    
    public static boolean isLogin() {
        return mSessionInfo != null;
    }

    /**
     * Drops only the session; the server address is kept, so isLogin becomes false while getServer
     * still returns the stored address.
     */
    public static void clear() {
        mSessionInfo = null;
    }
}
