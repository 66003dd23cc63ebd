/*
 * Static file helpers that forward each call unchanged, to FileIo for reading and writing and to
 * the inherited FileUtilsBase for the extension lookup, giving callers one entry point; charset,
 * flags and extra are passed through without being read here.
 */
package fileutil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * دوال ملفات ثابتة تفوّض العمل إلى FileIo و FileUtilsBase.
 */
public final class FileHelper extends FileUtilsBase {

    public static void write(File file, String text, Charset charset, int flags, Object extra) {
        FileIo.write(file, text, charset, flags, extra);
    }

    public static byte[] readBytes(File file) throws IOException {
        return FileIo.readBytes(file);
    }

    public static String readString(File file, Charset charset, int flags, Object extra) throws IOException {
        return FileIo.readString(file, charset, flags, extra);
    }

    public static String getExtension(File contents) {
        return FileUtilsBase.getExtension(contents);
    }
}
