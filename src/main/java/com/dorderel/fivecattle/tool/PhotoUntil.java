/*
 * Reads a whole file and returns its bytes as a Base64 string through Base64Util.encode. A null
 * file, or any failure to open or read it, yields null. Once opened, the stream is closed in
 * finally on every path.
 */
package com.dorderel.fivecattle.tool;

import cn.com.bluemoon.cardocr.lib.sign.Base64Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PhotoUntil {

    public static String file2Base64(File file) {
        FileInputStream inputFile = null;
        if (file == null)
            return null;
        byte[] buffer = null;
        String result = null;

        try {
            inputFile = new FileInputStream(file);
            // The buffer is sized from available(), the number of bytes the stream reports as
            // readable right now.
            buffer = new byte[inputFile.available()];
            inputFile.read(buffer);
            result = Base64Util.encode(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputFile != null) {
                try {
                    inputFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
