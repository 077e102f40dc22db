// Stand-in for TakePhoto (com.jph.takephoto), which is not served: a plain camera and gallery that hand back a generated picture.
package com.jph.takephoto.compress;

/** Limits of a compressed picture: its size in bytes and its longer edge in pixels. */
public class CompressConfig {
    private int maxSize;
    private int maxPixel;
    private boolean enableReserveRaw;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
