// Stand-in for the image slider library (not served here); see ImageSlider.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    /**
     * Only FIT here; the library also has CENTER_CROP and CENTER_INSIDE.
     */
    FIT
}
