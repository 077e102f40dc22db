// Stand-in for TakePhoto (com.jph.takephoto), which is not served: a plain camera and gallery that hand back a generated picture.
package com.jph.takephoto.model;

import java.util.List;

/** The pictures of one take or pick. */
public class TResult {
    private final List<TImage> images;

    public TResult(List<TImage> images) {
        this.images = images;
    }

    public List<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
