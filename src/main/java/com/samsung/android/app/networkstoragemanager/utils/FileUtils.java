/*
 * Static wrappers that build a File or open a file input or output stream, so callers get these
 * objects from one static point.
 */
package com.samsung.android.app.networkstoragemanager.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class FileUtils {
    public static File createFile(String str){
        return new File(str);
    }

    public static FileInputStream createFileInputStream(File file) throws FileNotFoundException{
        return new FileInputStream(file);
    }

    public static FileOutputStream createFileOutputStream(File file) throws FileNotFoundException{
        // Opening a FileOutputStream this way truncates an existing file, and a missing or
        // unwritable path raises FileNotFoundException.
        return new FileOutputStream(file);
    }
}
