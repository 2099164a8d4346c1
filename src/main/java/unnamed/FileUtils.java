/*
 * Copies a file's bytes into another file in 1 KB chunks, creating or overwriting the output;
 * try-with-resources closes both streams even if a read or write throws, and the IOException
 * reaches the caller.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static void copyFile(File input, File output) throws IOException {
        try (InputStream fin = new FileInputStream(input); OutputStream fout = new FileOutputStream(output)) {
            byte[] buffer = new byte[1024];
            int nbRead;
            // The loop ends when read returns -1 at end of stream.
            while ((nbRead = fin.read(buffer)) > 0) {
                fout.write(buffer, 0, nbRead);
            }
        }
    }

}
