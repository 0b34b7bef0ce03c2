// Stand-in for AndroidPicker (cn.addapp.pickers): stream-to-text conversion.
package cn.addapp.pickers.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConvertUtils {

    /**
     * Reads the whole stream as UTF-8 and closes it; an unreadable stream gives "".
     */
    public static String toString(InputStream is) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            is.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
