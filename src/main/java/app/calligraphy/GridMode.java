/*
 * Lists eight display modes for a calligraphy character image and turns each into a Bitmap. Each
 * constant's name is reused through toString(): grid modes map by name to a GridType whose grid is
 * drawn over the image, while BorderPlus and ProfilePlus map by name to a FontCategory whose
 * doAnalysis does the work, so a renamed constant fails its lookup with an
 * IllegalArgumentException. Original returns its input unchanged. demoBitmap draws a preview,
 * adding a badge for grid types marked VIP; applyAnalyze works on a real character, reading user
 * settings and the work folder of a LanrotiaSingle, and can place the grid from a computed
 * centroid.
 */
package app.calligraphy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.widget.SeekBar;

import app.calligraphy.tools.LanrotiaSettings;
import app.calligraphy.tools.CentroidFinder;
import app.calligraphy.tools.FontCategory;
import app.calligraphy.tools.FontStyle2;
import app.calligraphy.tools.JiziItem;
import app.locale.LocaleText;
import app.resource.GridType;

import com.galterel.shufa.data.LanrotiaSingle;

public enum GridMode implements JiziItem {
    Original,
    GridMiCircle,
    BorderPlus,
    ProfilePlus,
    Grid9GongGe,
    GridMi,
    Grid16GoneGe,
    Grid36GoneGe;

    /**
     * Kotlin entries list built once from values(); getEntries hands out the same instance on
     * every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getChinese() {
        // Three labels are fixed strings, GridMiCircle passes two spellings to LocaleText.pick,
        // and the other four reuse the label of a FontStyle2 or FontCategory entry.
        switch (this) {
            case Original: return FontStyle2.Original.getChinese();
            case GridMiCircle: return LocaleText.pick("圆圈米字格", "圓圈米字格");
            case BorderPlus: return FontCategory.BorderPlus.getChinese();
            case ProfilePlus: return FontCategory.ProfilePlus.getChinese();
            case Grid9GongGe: return "九宫格米字格";
            case GridMi: return FontStyle2.Mi.getChinese();
            case Grid16GoneGe: return "十六宫格米字格";
            case Grid36GoneGe: return "三十六宫格米字格";
            // Unreachable for the eight constants; it only closes the switch so the method always
            // returns or throws.
            default: throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean hasParam() {
        return false;
    }

    @Override
    public boolean isVipProperty() {
        // Only ProfilePlus reports itself as a VIP property; every other mode returns false.
        if (this == ProfilePlus) {
            return true;
        }
        return false;
    }

    @Override
    public int getDefaultValue() {
        return 0;
    }

    /**
     * Only checks that seekBar is non-null, since no mode has a parameter, matching hasParam.
     */
    public void setSeekBar(SeekBar seekBar, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public boolean showLoading() {
        return false;
    }

    /**
     * Returns src itself for Original and a new bitmap of the same size for grid modes, so callers
     * cannot assume they always get a copy.
     */
    public final Bitmap demoBitmap(Bitmap src) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(src, "bitmap");
        switch (this) {
            case Original: return src;
            case GridMiCircle:
            case Grid9GongGe:
            case GridMi:
            case Grid16GoneGe:
            case Grid36GoneGe:
                // Throws IllegalArgumentException if GridType has no constant with this mode's
                // exact name.
                GridType type = GridType.valueOf(toString());
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
                Bitmap.Config config = src.getConfig();
                // A source bitmap whose config is null fails here with a NullPointerException
                // before anything is drawn.
                kotlin.jvm.internal.Intrinsics.checkNotNull(config);
                Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), config);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
                Canvas canvas = new Canvas(result);
                Paint gridPaint = new Paint();
                gridPaint.setColor(-1);
                gridPaint.setStyle(Paint.Style.STROKE);
                float defaultPenWidth = 0.5f;
                float strokeWidth = defaultPenWidth;
                gridPaint.setStrokeWidth(strokeWidth);
                gridPaint.setPathEffect(new DashPathEffect(new float[]{2.0f, 3.0f}, 0.0f));
                String str = "MiGrid";
                String str2 = "bitmap Size: " + src.getWidth() + "," + src.getHeight();
                Log.d(str, str2);
                Log.d(str, "pen width: " + strokeWidth + " -> " + gridPaint.getStrokeWidth());
                RectF gridBounds = new RectF();
                gridBounds.left = 0.0f;
                gridBounds.top = 0.0f;
                gridBounds.right = src.getWidth();
                gridBounds.bottom = src.getHeight();
                // Insets by half a pixel so the 0.5-wide strokes stay inside the bitmap; a 100 by
                // 80 bitmap gives bounds from (0.5, 0.5) to (99.5, 79.5).
                gridBounds.inset(0.5f, 0.5f);
                Paint gridPaint2 = new Paint();
                gridPaint2.setColor(-1);
                gridPaint2.setStrokeWidth(0.5f);
                gridPaint2.setStyle(Paint.Style.STROKE);
                // The source is drawn first so the grid path lands on top of it.
                canvas.drawBitmap(src, 0.0f, 0.0f, null);
                RectF cloneBounds = new RectF(gridBounds);
                canvas.drawPath(app.calligraphy.tools.GridDrawing.gridPath(cloneBounds, type), gridPaint2);
                if (type.isVip()) {
                    Rect vipTextBounds = new Rect();
                    gridPaint2.getTextBounds("VIP", 0, 3, vipTextBounds);
                    Paint.FontMetrics metrics = gridPaint2.getFontMetrics();
                    // ascent is negative, so this is the offset from the baseline to the text's
                    // vertical middle; subtracting it from the box centre below centres VIP
                    // vertically in the box.
                    float textY = (metrics.ascent + metrics.descent) / 2.0f;
                    // The badge starts at two thirds of the width and is centred on one sixth of
                    // the height, with 5 pixels of padding per side; a 301 by 301 bitmap gives
                    // 300-wide bounds, so the box starts at x 200 with its centre at y 50.
                    float textX = (cloneBounds.width() * 2.0f) / 3.0f;
                    float boxHeight = vipTextBounds.height() + 10.0f;
                    float boxWidth = vipTextBounds.width() + 10.0f;
                    float boxTop = (cloneBounds.height() / 6.0f) - (boxHeight / 2.0f);
                    RectF vipBgBounds = new RectF(textX, boxTop, textX + boxWidth, boxTop + boxHeight);
                    // setAlpha must follow setColor, because setColor also replaces the alpha: the
                    // background is drawn at alpha 50, then the text at full alpha 255.
                    gridPaint2.setColor(-7829368);
                    gridPaint2.setAlpha(50);
                    canvas.drawRect(vipBgBounds, gridPaint2);
                    gridPaint2.setColor(-256);
                    gridPaint2.setAlpha(255);
                    canvas.drawText("VIP", textX + (boxWidth / 2.0f) - (vipTextBounds.width() / 2.0f), (boxTop + (boxHeight / 2.0f)) - textY, gridPaint2);
                }
                return result;
        }
        // Reached only by BorderPlus and ProfilePlus; a fixed string goes where applyAnalyze
        // passes the work's folder.
        FontCategory charMode = FontCategory.valueOf(toString());
        return charMode.doAnalysis(src, "方圆庵记");
    }

    public final Bitmap applyAnalyze(Bitmap src, LanrotiaSingle single) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(src, "bitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(single, "single");

        switch (this) {
            case Original: return src;
            case GridMiCircle:
            case Grid9GongGe:
            case GridMi:
            case Grid16GoneGe:
            case Grid36GoneGe: {
                GridType type = GridType.valueOf(toString());
                // Read on every call; when on, the grid may be placed from a computed centroid.
                boolean useConstraint = LanrotiaSettings.singleCentroidMi.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "miGrid");
                // Folder of the work this single belongs to, passed to findMiGridColor and to the
                // centroid analysis.
                String lanrotiaId = CalligraphyTextUtils.getWorkOfSingle(single).getFolder();

                Float scale;
                PointF c_element = new PointF();
                int widthPlusScale = LanrotiaSettings.findMiGridColor(src, lanrotiaId);
                PointF c_element2 = null;
                // With the setting on, the CentroidMiGridPlus image is searched and the centroid
                // is written into c_element; a returned scale of -1.0 leaves the point null but
                // still passes the -1.0 scale on to drawGrid.
                if (useConstraint) {
                    Bitmap centroidBitmap = FontCategory.CentroidMiGridPlus.doAnalysis(src, lanrotiaId);
                    scale = CentroidFinder.INSTANCE.findCentroid(centroidBitmap, c_element);
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(scale, -1.0f)) {
                        c_element2 = c_element;
                    }
                } else {
                    // With the setting off, both the point and the scale reach drawGrid as null.
                    c_element2 = null;
                    scale = null;
                }
                return app.calligraphy.tools.GridDrawing.drawGrid(src, widthPlusScale, c_element2, scale, type);
            }
            default:
                // BorderPlus and ProfilePlus run their same-named FontCategory analysis on the
                // work's folder.
                FontCategory charMode = FontCategory.valueOf(toString());
                return charMode.doAnalysis(src, CalligraphyTextUtils.getWorkOfSingle(single).getFolder());
        }
    }

}
