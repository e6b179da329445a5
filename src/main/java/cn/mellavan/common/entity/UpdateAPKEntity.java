/*
 * Holds an update-check response: an existence flag, an error message, and a nested object with
 * the version name, description, size and download path of an application package.
 */
package cn.mellavan.common.entity;

/**
 * 更新apk实体
 */
public class UpdateAPKEntity {

    /**
     * listObject : {"VERSIONNAME":"sc-1.0.1","DESCRIPTION":null,"APPSIZE":"9.92","appPath":"/nsjdapk/foodsc/app-nsjd-release.apk"}
     * terminalExistFlag : true
     * errMessage :
     */

    private ListObjectBean listObject;
    /**
     * Reads false when never set.
     */
    private boolean terminalExistFlag;
    /**
     * Null until set; nothing here converts an empty message to null or null to an empty message.
     */
    private String errMessage;

    public ListObjectBean getListObject() {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public static class ListObjectBean {
        /**
         * VERSIONNAME : sc-1.0.1
         * DESCRIPTION : null
         * APPSIZE : 9.92
         * appPath : /nsjdapk/foodsc/app-nsjd-release.apk
         */

        private String VERSIONNAME;
        /**
         * Typed as Object, so any value, null included, is stored without conversion.
         */
        private Object DESCRIPTION;
        /**
         * The size is kept as text, so callers must parse it before comparing or doing arithmetic.
         */
        private String APPSIZE;
        private String appPath;

        public String getVERSIONNAME() {
            return VERSIONNAME;
        }

        public void setVERSIONNAME(String VERSIONNAME) {
            this.VERSIONNAME = VERSIONNAME;
        }

        public String getAPPSIZE() {
            return APPSIZE;
        }

        public void setAPPSIZE(String APPSIZE) {
            this.APPSIZE = APPSIZE;
        }

        public Object getDESCRIPTION() {
            // Substitutes an empty String when the field is null, so callers never get null from
            // this getter. Any other stored object comes back unchanged, whatever its type.
            return DESCRIPTION == null ? "" : DESCRIPTION;
        }

        public void setDESCRIPTION(Object DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getAppPath() {
            return appPath;
        }

        public void setAppPath(String appPath) {
            this.appPath = appPath;
        }
    }
}
