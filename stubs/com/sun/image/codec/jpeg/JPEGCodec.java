// Stand-in for Sun's old JPEG codec, which current JDKs dropped and no registry serves.
// Only the member that DrawPanel calls; the encoding is handed on to javax.imageio's JPEG writer.
package com.sun.image.codec.jpeg;

import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(OutputStream dest) {
        return image -> {
            if (!ImageIO.write(image, "jpg", dest))
                throw new IOException("No JPEG writer for this image");
        };
    }
}
