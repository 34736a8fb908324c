package app.util.codec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import app.lanrotia.ui.SearchFieldCallback;
import app.ui.compose.StateSetterAction;
import app.lanrotia.ui.StateToggleAction;
import com.alibaba.fastjson2.filter.NameFilter;

import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.JSONWriter;
import com.galterel.shufa.data.SearchHistory;

import com.alibaba.fastjson2.reader.ObjectReader;
import com.alibaba.fastjson2.reader.ObjectReaderProvider;

import com.alibaba.fastjson2.writer.ObjectWriterProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static helpers in three groups: JSON text and binary encoding through the fastjson2 reader and
 * writer, Compose vector path segments, and remembered Compose actions. The class is abstract and
 * is only used through its static members.
 */
public abstract class JsonPathHelpers {
    /**
     * Appends three segments in this order: vertical, diagonal, horizontal, each relative to the
     * point the previous one ends at. Starting at (10,10) with a=5, b=2, c=3, d=4, the path goes
     * to (10,15), then (12,18), then (16,18).
     */
    public static void addRelativeVerticalStep(PathBuilder pathBuilder, float a, float b, float c, float d) {
        pathBuilder.verticalLineToRelative(a);
        pathBuilder.lineToRelative(b, c);
        pathBuilder.horizontalLineToRelative(d);
    }

    /**
     * The moveTo in the middle lifts the pen, so the result is two separate pieces. Starting at
     * (0,0) with a=5, b=8, c=2, d=12, it draws to (5,0), jumps to (8,2) without drawing, then
     * draws to (12,2).
     */
    public static void addHorizontalAbsoluteStep(PathBuilder pathBuilder, float a, float b, float c, float d) {
        pathBuilder.horizontalLineTo(a);
        pathBuilder.moveTo(b, c);
        pathBuilder.horizontalLineTo(d);
    }

    /**
     * Returns null for a null or empty string instead of throwing. Each call builds a fresh
     * context from the shared provider, so feature flags set here never leak into other calls.
     */
    public static ArrayList<?> parseList(Class<?> cls, String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        ObjectReaderProvider readerProvider = JSONFactory.getDefaultObjectReaderProvider();
        JSONReader.Context readerContext = new JSONReader.Context(readerProvider);
        // Try-with-resources closes the reader on both normal return and exception, including the
        // "input not end" failure.
        try (JSONReader reader = JSONReader.of(str, readerContext)) {
            List<?> list = reader.readArray(cls);
            // This must run before the end-of-input check, so the list it receives is the one
            // returned.
            reader.handleResolveTasks(list);
            // 0x1A marks the end of the input
            if (!reader.isEnd() && (readerContext.getFeatures() & JSONReader.Feature.IgnoreCheckClose.mask) == 0) {
                throw new JSONException(reader.info("input not end"));
            }
            return (ArrayList<?>) list;
        }
    }

    /**
     * Same null, empty and trailing-text rules as parseList, but reads a single value of the given
     * class.
     */
    public static Object parseObject(Class<?> cls, String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        ObjectReaderProvider readerProvider = JSONFactory.getDefaultObjectReaderProvider();
        JSONReader.Context readerContext = new JSONReader.Context(readerProvider);
        // the feature flags are fixed at zero here, so the reader is never field based
        ObjectReader objectReader = readerProvider.getObjectReader(cls, (JSONReader.Feature.FieldBased.mask & 0L) != 0L);
        try (JSONReader reader = JSONReader.of(str, readerContext)) {
            // Feature bits passed here are 0, so only the context's own flags apply.
            Object object = objectReader.readObject(reader, cls, null, 0L);
            reader.handleResolveTasks(object);
            // 0x1A marks the end of the input
            if (!reader.isEnd() && (readerContext.getFeatures() & JSONReader.Feature.IgnoreCheckClose.mask) == 0) {
                throw new JSONException(reader.info("input not end"));
            }
            return object;
        }
    }

    /**
     * Encodes a single string in the binary format. Returns a one-byte array for null;
     * describeJsonType reports that byte as "NULL -81".
     */
    public static byte[] encodeStringToBytes(String str) {
        if (str == null) {
            // null marker of the binary format
            return new byte[]{-81};
        }
        try (JSONWriter calligrapherInfo = JSONWriter.ofJSONB(new JSONWriter.Context(JSONFactory.getDefaultObjectWriterProvider()))) {
            calligrapherInfo.writeString(str);
            // getBytes copies only the written bytes, so the returned array is exactly as long as the
            // encoded content, not the writer's buffer. The copy is taken inside the try, before
            // the writer is closed.
            return calligrapherInfo.getBytes();
        }
    }

    /**
     * A null history produces the writer's null output without asking the mapper for a writer. The
     * given filter and features shape the output, and FieldBased among them changes which writer
     * the mapper returns.
     */
    public static String toJsonWithFilters(SearchHistory searchHistory, NameFilter jsonFeatureFilter, JSONWriter.Feature... jsonFeatureArr) throws IOException {
        ObjectWriterProvider mapper = JSONFactory.getDefaultObjectWriterProvider();
        JSONWriter.Context calligrapherInfo = new JSONWriter.Context(mapper, jsonFeatureArr);
        calligrapherInfo.configFilter(jsonFeatureFilter);
        boolean isFieldBased = (calligrapherInfo.getFeatures() & JSONWriter.Feature.FieldBased.mask) != 0;
        // The writer is closed even when serialization fails. Its text is read before the close,
        // on the return below.
        try (JSONWriter writer = JSONWriter.of(calligrapherInfo)) {
            if (searchHistory == null) {
                writer.writeNull();
            } else {
                writer.setRootObject(searchHistory);
                mapper.getObjectWriter(SearchHistory.class, SearchHistory.class, isFieldBased).write(writer, searchHistory, null, null, 0L);
            }
            return writer.toString();
        }
    }

    /**
     * Every throwable leaves this method unchanged through sneakyThrow. Only a
     * NullPointerException or NumberFormatException raised inside the inner try is wrapped first.
     */
    public static String toJsonString(Object obj) {
        try {
            ObjectWriterProvider mapper = JSONFactory.getDefaultObjectWriterProvider();
            JSONWriter.Context calligrapherInfo = new JSONWriter.Context(mapper);
            // the feature flags are fixed at zero here, so the ASCII writer is never chosen
            boolean optimizedForAscii = (JSONWriter.Feature.OptimizedForAscii.mask & 0L) != 0L;
            try (JSONWriter writer = optimizedForAscii ? JSONWriter.ofUTF8(calligrapherInfo) : JSONWriter.of(calligrapherInfo)) {
                if (obj == null) {
                    writer.writeNull();
                } else {
                    writer.setRootObject(obj);
                    Class<?> type = obj.getClass();
                    // Only a plain JSONObject takes the direct path, and only when no features are
                    // set. Any subclass, or any feature bit, goes through the mapper's writer for
                    // the runtime class.
                    if (type == JSONObject.class && calligrapherInfo.getFeatures() == 0L) {
                        writer.write((JSONObject) obj);
                    } else {
                        boolean isFieldBased = (calligrapherInfo.getFeatures() & JSONWriter.Feature.FieldBased.mask) != 0;
                        mapper.getObjectWriter(type, type, isFieldBased).write(writer, obj, null, null, 0L);
                    }
                }
                return writer.toString();
            } catch (NullPointerException | NumberFormatException e) {
                // The message concatenates obj, which calls its toString. An exception thrown
                // there replaces this one.
                throw new JSONException("JSON#toJSONString cannot serialize '" + obj + "'", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike toJsonString, this has no null branch. A null obj fails at getClass() with a
     * NullPointerException that reaches the caller unwrapped, not as a JSONException.
     */
    public static String toJsonStringWithFeatures(Object obj, JSONWriter.Feature... jsonFeatureArr) {
        try {
            ObjectWriterProvider mapper = JSONFactory.getDefaultObjectWriterProvider();
            JSONWriter.Context calligrapherInfo = new JSONWriter.Context(mapper, jsonFeatureArr);
            boolean isFieldBased = (calligrapherInfo.getFeatures() & JSONWriter.Feature.FieldBased.mask) != 0;
            try (JSONWriter create = JSONWriter.of(calligrapherInfo)) {
                create.setRootObject(obj);
                Class<?> type = obj.getClass();
                mapper.getObjectWriter(type, type, isFieldBased).write(create, obj, null, null, 0L);
                return create.toString();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a label for a binary type byte followed by the byte in signed decimal, for example
     * -79 gives "TRUE -79". A byte matched by no branch gives only the number, for example 126
     * gives "126".
     */
    public static String describeJsonType(byte b) {
        // These values are checked before the switch. The switch never repeats them, so moving
        // them into it would not change the result.
        if (b == 127) {
            return appendIntToBuilder(b, new StringBuilder("SYMBOL "));
        }
        if (b == 72) {
            return appendIntToBuilder(b, new StringBuilder("INT32 "));
        }
        if (b == 122) {
            return appendIntToBuilder(b, new StringBuilder("STR_UTF8 "));
        }
        if (b == 123) {
            return appendIntToBuilder(b, new StringBuilder("STR_UTF16 "));
        }
        if (b == 124) {
            return appendIntToBuilder(b, new StringBuilder("STR_UTF16LE "));
        }
        if (b == 125) {
            return appendIntToBuilder(b, new StringBuilder("STR_UTF16BE "));
        }
        switch (b) {
            case -111:
                return appendIntToBuilder(b, new StringBuilder("BINARY "));
            case -110:
                return appendIntToBuilder(b, new StringBuilder("TYPED_ANY "));
            case -109:
                return appendIntToBuilder(b, new StringBuilder("REFERENCE "));
            case -108:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -107:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -106:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -105:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -104:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -103:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -102:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -101:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -100:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -99:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -98:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -97:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -96:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -95:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -94:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -93:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -92:
                return appendIntToBuilder(b, new StringBuilder("ARRAY "));
            case -91:
                return appendIntToBuilder(b, new StringBuilder("OBJECT_END "));
            case -90:
                return appendIntToBuilder(b, new StringBuilder("OBJECT "));
            case -89:
                return appendIntToBuilder(b, new StringBuilder("LOCAL_TIME "));
            case -88:
                return appendIntToBuilder(b, new StringBuilder("LOCAL_DATETIME "));
            case -87:
                return appendIntToBuilder(b, new StringBuilder("LOCAL_DATE "));
            case -86:
                return appendIntToBuilder(b, new StringBuilder("TIMESTAMP_WITH_TIMEZONE "));
            case -85:
                return appendIntToBuilder(b, new StringBuilder("TIMESTAMP_MILLIS "));
            case -84:
                return appendIntToBuilder(b, new StringBuilder("TIMESTAMP_SECONDS "));
            case -83:
                return appendIntToBuilder(b, new StringBuilder("TIMESTAMP_MINUTES "));
            case -82:
                return appendIntToBuilder(b, new StringBuilder("TIMESTAMP "));
            case -81:
                return appendIntToBuilder(b, new StringBuilder("NULL "));
            case -80:
                return appendIntToBuilder(b, new StringBuilder("FALSE "));
            case -79:
                return appendIntToBuilder(b, new StringBuilder("TRUE "));
            case -78:
            case -77:
            case -76:
            case -75:
                return appendIntToBuilder(b, new StringBuilder("DOUBLE "));
            case -74:
            case -73:
                return appendIntToBuilder(b, new StringBuilder("FLOAT "));
            case -72:
            case -71:
                return appendIntToBuilder(b, new StringBuilder("DECIMAL "));
            case -70:
            case -69:
                return appendIntToBuilder(b, new StringBuilder("BIGINT "));
            case -68:
                return appendIntToBuilder(b, new StringBuilder("INT16 "));
            case -67:
                return appendIntToBuilder(b, new StringBuilder("INT8 "));
            case -66:
            case -65:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -64:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -63:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -62:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -61:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -60:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -59:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -58:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -57:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -56:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -55:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -54:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -53:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -52:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -51:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -50:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -49:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -48:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -47:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -46:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -45:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -44:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -43:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -42:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -41:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -40:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -39:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -38:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -37:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -36:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -35:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -34:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -33:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -32:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -31:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -30:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -29:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -28:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -27:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -26:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -25:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -24:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -23:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -22:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -21:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -20:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -19:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -18:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -17:
                return appendIntToBuilder(b, new StringBuilder("INT64 "));
            case -16:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -15:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -14:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -13:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -12:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -11:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -10:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -9:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -8:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -7:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -6:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -5:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -4:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -3:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -2:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            case -1:
                return appendIntToBuilder(b, new StringBuilder("INT32 "));
            // Byte ranges here are checked in this order, and the first one that matches decides
            // the label.
            default:
                if (b >= 73 && b <= 121) {
                    return appendIntToBuilder(b, new StringBuilder("STR_ASCII "));
                }
                if (b >= -16 && b <= 47) {
                    return appendIntToBuilder(b, new StringBuilder("INT32 "));
                }
                if (b >= 48 && b <= 63) {
                    return appendIntToBuilder(b, new StringBuilder("INT32 "));
                }
                if (b >= 64 && b <= 71) {
                    return appendIntToBuilder(b, new StringBuilder("INT32 "));
                }
                if (b >= -40 && b <= -17) {
                    return appendIntToBuilder(b, new StringBuilder("INT64 "));
                }
                if (b >= -56 && b <= -41) {
                    return appendIntToBuilder(b, new StringBuilder("INT64 "));
                }
                if (b >= -64 && b <= -57) {
                    return appendIntToBuilder(b, new StringBuilder("INT64 "));
                }
                return Integer.toString(b);
        }
    }

    /**
     * Appends to the caller's builder, changing it, and returns the builder's whole content,
     * including any text it already held.
     */
    public static String appendIntToBuilder(int number, StringBuilder stringBuilder) {
        stringBuilder.append(Integer.toString(number));
        return stringBuilder.toString();
    }

    /**
     * Starts a new path with moveTo, so the first segment begins at the given point and not at the
     * origin.
     */
    public static PathBuilder createHorizontalStartPath(float moveToX, float moveToY, float horizontalX, float lineToX, float lineToY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(moveToX, moveToY);
        pathBuilder.horizontalLineToRelative(horizontalX);
        pathBuilder.lineTo(lineToX, lineToY);
        return pathBuilder;
    }

    /**
     * Always builds a new callback and stores it in the composer's current remembered slot.
     * Nothing from an earlier composition is reused, so the caller must be positioned at the slot
     * that should hold it.
     */
    public static SearchFieldCallback rememberIndexedValue(int value, MutableState<?> mutableState, Composer composer) {
        SearchFieldCallback callback = new SearchFieldCallback(value, (MutableState) mutableState);
        composer.updateRememberedValue(callback);
        return callback;
    }

    /**
     * Same rule as rememberIndexedValue: a new action replaces whatever the current slot held.
     */
    public static StateSetterAction rememberIndexedEntry(int index, MutableState<?> state, Composer composer) {
        StateSetterAction stateSetterAction = new StateSetterAction(index, (MutableState) state);
        composer.updateRememberedValue(stateSetterAction);
        return stateSetterAction;
    }

    /**
     * Same rule as rememberIndexedValue: a new action replaces whatever the current slot held.
     */
    public static StateToggleAction rememberIndexedItem(int index, MutableState<?> state, Composer composer) {
        StateToggleAction stateToggleAction = new StateToggleAction(index, (MutableState) state);
        composer.updateRememberedValue(stateToggleAction);
        return stateToggleAction;
    }

    public static PathBuilder createRelativeDiagonalPath(float moveToX, float moveToY, float lineToX, float lineToY, float verticalY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(moveToX, moveToY);
        pathBuilder.lineToRelative(lineToX, lineToY);
        pathBuilder.verticalLineToRelative(verticalY);
        return pathBuilder;
    }

    /**
     * For example, with (1,1), v1=4, v2=6, v3=2 the path goes to (1,5), then (6,5), then (6,2). v1
     * is relative, while v2 and v3 are absolute coordinates.
     */
    public static PathBuilder createStairPath(float moveToX, float moveToY, float v1, float v2, float v3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(moveToX, moveToY);
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.verticalLineTo(v3);
        return pathBuilder;
    }

    /**
     * Returns the nodes of the whole builder, not only the segments added here. close() draws the
     * last edge back to the start of the current subpath.
     */
    public static List<PathNode> addClosedTriangle(PathBuilder pathBuilder, float v1, float v2) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List<PathNode> addClosedTrapezoid(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List<PathNode> addClosedQuadWithLine(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.lineTo(v3, v4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void addRelativeZigzag(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineToRelative(v3);
    }

    public static void addRelativeLineThenVertical(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.lineToRelative(v2, v3);
        pathBuilder.verticalLineTo(v4);
    }

    public static List<PathNode> addClosedLineShape(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.lineTo(v1, v2);
        pathBuilder.horizontalLineToRelative(v3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List<PathNode> addClosedVerticalShape(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineTo(v1);
        pathBuilder.lineTo(v2, v3);
        pathBuilder.horizontalLineTo(v4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void addRelativeStepDown(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineToRelative(v3);
    }

    public static void addMoveVerticalStep(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.moveTo(v1, v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.horizontalLineToRelative(v4);
    }

    public static void addRelativeStaircase(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineToRelative(v3);
        pathBuilder.horizontalLineTo(v4);
    }

    public static void addClosedHorizontalShape(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.verticalLineTo(v2);
        pathBuilder.horizontalLineTo(v3);
        pathBuilder.close();
    }

    public static void addClosedLineRelativeShape(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.lineTo(v1, v2);
        pathBuilder.verticalLineToRelative(v3);
        pathBuilder.horizontalLineToRelative(v4);
        pathBuilder.close();
    }

    public static void addClosedVerticalPair(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.close();
    }

    /**
     * close() ends the current subpath before moveTo starts the next one. The final relative
     * segment is measured from (v2, v3), not from the closed shape.
     */
    public static void addClosedVerticalMove(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.close();
        pathBuilder.moveTo(v2, v3);
        pathBuilder.verticalLineToRelative(v4);
    }

    public static void addClosedLineHorizontal(PathBuilder pathBuilder, float v1, float v2, float v3) {
        pathBuilder.lineTo(v1, v2);
        pathBuilder.horizontalLineToRelative(v3);
        pathBuilder.close();
    }

    /**
     * The relative segment after moveTo starts at (v2, v3). Swapping close and moveTo would join
     * the two pieces.
     */
    public static void addClosedHorizontalMove(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.close();
        pathBuilder.moveTo(v2, v3);
        pathBuilder.horizontalLineToRelative(v4);
    }

    public static void addMoveVerticalHorizontal(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.moveTo(v1, v2);
        pathBuilder.verticalLineTo(v3);
        pathBuilder.horizontalLineTo(v4);
    }

    public static void addClosedHorizontalVertical(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.close();
        pathBuilder.moveTo(v2, v3);
        pathBuilder.verticalLineToRelative(v4);
    }

    /**
     * Closes whatever subpath is open before starting a new one at (v1, v2). The two lines after
     * it are absolute, so they do not depend on that start point.
     */
    public static void addClosedMoveHorizontal(PathBuilder pathBuilder, float v1, float v2, float v3, float v4) {
        pathBuilder.close();
        pathBuilder.moveTo(v1, v2);
        pathBuilder.horizontalLineTo(v3);
        pathBuilder.verticalLineTo(v4);
    }

    // Rethrows any throwable, including checked ones from closing a writer, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)", so the
        // compiler treats the call as ending the method. The method itself never returns.
        throw (T) thrown;
    }
}
