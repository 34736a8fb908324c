/*
 * Value holder for photo zoom limits and padding: scales 0.75, 1.5, 3 and 1 and a padding printed
 * in dp, compared field by field.
 */
package app.view.compose;

import androidx.compose.ui.unit.Dp;

public final class PhotoViewConfig {
    /**
     * minScale, mediumScale and defaultScale can be reassigned, which changes equals and hashCode,
     * so an instance must not be changed while it sits in a hash-based collection.
     */
    public float minScale;
    public float mediumScale;
    public final float maxScale;
    public float defaultScale;
    public final float defaultPadding;

    public PhotoViewConfig() {
        float padding = (float) (15);
        this.minScale = 0.75f;
        this.mediumScale = 1.5f;
        this.maxScale = 3.0f;
        this.defaultScale = 1.0f;
        this.defaultPadding = padding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoViewConfig)) {
            return false;
        }
        PhotoViewConfig photoViewConfig = (PhotoViewConfig) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        if (Float.compare(this.minScale, photoViewConfig.minScale) != 0 || Float.compare(this.mediumScale, photoViewConfig.mediumScale) != 0 || Float.compare(this.maxScale, photoViewConfig.maxScale) != 0 || Float.compare(this.defaultScale, photoViewConfig.defaultScale) != 0 || 0 != Float.compare(this.defaultPadding, photoViewConfig.defaultPadding)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits gives the same value as Float.hashCode, so every field hashes the same
        // way; each step multiplies the running sum by 31.
        int hash = Float.floatToIntBits(this.minScale) * 31;
        int hash1 = (Float.hashCode(this.mediumScale) + hash) * 31;
        int hash2 = (Float.hashCode(this.maxScale) + hash1) * 31;
        int hash3 = (Float.hashCode(this.defaultScale) + hash2) * 31;
        return Float.hashCode(this.defaultPadding) + hash3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhotoViewConfig(minScale=");
        sb.append(this.minScale);
        sb.append(", mediumScale=");
        sb.append(this.mediumScale);
        sb.append(", maxScale=");
        sb.append(this.maxScale);
        sb.append(", defaultScale=");
        sb.append(this.defaultScale);
        sb.append(", defaultPadding=");
        // Only the padding gets a dp suffix, so 15 prints as 15.0.dp.
        sb.append((Object) (this.defaultPadding + ".dp"));
        sb.append(')');
        return sb.toString();
    }
}
