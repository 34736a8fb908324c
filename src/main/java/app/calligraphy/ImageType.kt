package app.calligraphy

/**
 * Which stored variant of a work page image is meant; LanrotiaImage.imagePath(type) turns it into
 * the path below the work's URL prefix (and below the local image folder).
 */
enum class ImageType {
    /** The image as stored, e.g. images/W/a.png. */
    Original,

    /** images/W/.thumbnail/a.png */
    Thumbnail,

    /** The JPEG copy, images/W/a.jpg; the default for work pages. */
    JpgCompressed,

    /** images/W/.compress/a.png */
    Compress,

    /** images/W/.thumbnail/a.jpg, used for work covers. */
    JpgCompressedThumbnail,
}
