// Stands in for canhub cropper's CropImageView: only its Guidelines option is called by the app.
package com.canhub.cropper;

public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private CropImageView() {
    }
}
