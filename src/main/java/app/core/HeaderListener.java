/*
 * Told the header of an image being decoded for the avatar: the pixels are decoded into ordinary
 * memory, so that the bitmap can be drawn on a software canvas and compressed.
 */
package app.core;

import android.graphics.ImageDecoder;

public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
