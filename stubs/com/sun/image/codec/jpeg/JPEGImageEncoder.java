// Stand-in for Sun's old JPEG codec, which current JDKs dropped and no registry serves.
// Only the member that DrawPanel calls; JPEGCodec makes the encoder.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {

    void encode(BufferedImage image) throws IOException;
}
