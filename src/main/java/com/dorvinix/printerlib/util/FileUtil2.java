/*
 * Tests whether a path exists, returning false instead of throwing when building the File or
 * checking it fails, such as for a null path.
 */
package com.dorvinix.printerlib.util;

import java.io.File;

public class FileUtil2 {
    public FileUtil2() {
    }

    public static boolean fileExists(String file) {
        boolean ret = false;

        try {
            File f = new File(file);
            if(f.exists()) {
                ret = true;
            } else {
                ret = false;
            }
        } catch (Exception e) {
            ret = false;
        }

        return ret;
    }
}
