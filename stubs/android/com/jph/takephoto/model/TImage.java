// Stand-in for TakePhoto (com.jph.takephoto), which is not served: a plain camera and gallery that hand back a generated picture.
package com.jph.takephoto.model;

/** One picture taken or picked. */
public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
