/*
 * Collects static helpers, most of them thin wrappers over fastjson2 readers and writers: building
 * an object from a Map with type-key dispatch, reading an object's fields from a JSONReader, and
 * writing a bean's fields as a JSON array. The rest do unrelated work: computing a Coil Size from
 * a view's layout and padding, appending fixed Compose vector path segments, wrapping one
 * coroutine service object in an iterator, and emitting a vertical spacer. Every method takes its
 * reader, writer, view or path builder as an argument and keeps no state of its own, so calls can
 * come in any order.
 */
package app.json;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.JSONReader;

import app.lanrotia.ui.SpacersKt;

import com.alibaba.fastjson2.filter.NameFilter;
import com.alibaba.fastjson2.filter.Filter;
import com.alibaba.fastjson2.filter.ValueFilter;

import coil.size.Dimension;

import app.ui.tool.PuzzleSetting;

import com.alibaba.fastjson2.util.Fnv;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.function.Function;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.Set;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import com.alibaba.fastjson2.reader.ObjectReaderSeeAlso;
import com.alibaba.fastjson2.reader.FieldReader;
import com.alibaba.fastjson2.reader.ObjectReader;
import com.alibaba.fastjson2.reader.ObjectReaderProvider;

import coil.size.Size;
import coil.size.ViewSizeResolver;

import com.alibaba.fastjson2.writer.FieldWriter;
import com.alibaba.fastjson2.writer.ObjectWriter;

public abstract class JsonCodecUtils {
    /**
     * Passes features 0L, so no call-level JSONReader features are turned on for this build.
     */
    public static Object parseCollection(ObjectReader objectReader, Collection collection) {
        return objectReader.createInstance(collection, 0L);
    }

    /**
     * Turns a Map into an object. It may first hand the whole map to another reader chosen from
     * the type-name entry. Otherwise it creates an instance, routes each entry to the matching
     * field reader or to acceptExtra, and then applies the build function if there is one.
     */
    public static Object parseMap(ObjectReader objectReader, Map map, long features) {
        // Type dispatch runs only when the entry under the reader's type key is a String; an
        // absent key or a non-String value goes straight to field-by-field filling.
        Object typeName = map.get(objectReader.getTypeKey());
        if (typeName instanceof String) {
            ObjectReaderProvider readerProvider = JSONFactory.getDefaultObjectReaderProvider();
            String typeNameText = (String) typeName;
            long typeHash = Fnv.hashCode64(typeNameText);
            ObjectReader autoTypeReader;
            // The hash-based autoType lookup is tried only when the call's features include
            // SupportAutoType or the reader is an ObjectReaderSeeAlso; the int mask is widened to
            // long before the AND.
            if ((((long) JSONReader.Feature.SupportAutoType.mask) & features) != 0 || (objectReader instanceof ObjectReaderSeeAlso)) {
                autoTypeReader = objectReader.autoType(readerProvider, typeHash);
            } else {
                autoTypeReader = null;
            }
            if (autoTypeReader == null) {
                // The name lookup falls back to the provider, with the reader's class as the
                // expected class and the call's and reader's features ORed together.
                autoTypeReader = readerProvider.getObjectReader(typeNameText, objectReader.getObjectClass(), features | objectReader.getFeatures());
            }
            // If the lookup gives back this same reader, or nothing, the map is not handed over
            // and is filled in field by field below.
            if (autoTypeReader != objectReader && autoTypeReader != null) {
                return autoTypeReader.createInstance(map, features);
            }
        }
        Object instance = objectReader.createInstance();
        // The type-key entry is visited here too and is treated like any other key: it goes to its
        // field reader if one exists and to acceptExtra otherwise.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Keys go through toString, so a key such as Integer 7 is looked up as the name "7"; a
            // null key makes this throw NullPointerException.
            String fieldName = entry.getKey().toString();
            Object value = entry.getValue();
            // This lookup uses the exact name only; the case-folded fallback that getFieldReader
            // below uses does not apply here.
            FieldReader fieldReader = objectReader.getFieldReader(fieldName);
            if (fieldReader == null) {
                objectReader.acceptExtra(instance, fieldName, entry.getValue(), features);
            } else {
                fieldReader.accept(instance, value);
            }
        }
        // With a build function, the created instance is an intermediate, and the function's
        // result is returned in its place.
        Function buildFunction = objectReader.getBuildFunction();
        if (buildFunction != null) {
            return buildFunction.apply(instance);
        }
        return instance;
    }

    /**
     * ORs the masks of all given features into one long, then builds from the map. With no
     * features the value is 0; features with masks 1 and 4 give 5.
     */
    public static Object parseMapWithFeatures(ObjectReader objectReader, Map map, JSONReader.Feature... featureArray) {
        long features = 0;
        for (JSONReader.Feature feature : featureArray) {
            features |= (long) feature.mask;
        }
        return objectReader.createInstance(map, features);
    }

    /**
     * Always throws; the message is the runtime class name of the reader, so the exception shows
     * which reader type was asked.
     */
    public static void throwUnsupported(ObjectReader objectReader) {
        throw new UnsupportedOperationException(objectReader.getClass().getName());
    }

    /**
     * Casts the setting's value to Integer and unboxes it, so a null value throws
     * NullPointerException and a non-Integer throws ClassCastException.
     */
    public static int charsPerColumnRow() {
        return (int) (((Integer) PuzzleSetting.CharPerColumnRow.getValue()));
    }

    /**
     * Looks up by the name's 64-bit FNV hash first. Only on a miss does it try the lowercase-hash
     * table, and only when that hash differs, so a name already in folded form that misses returns
     * null after one lookup.
     */
    public static FieldReader getFieldReader(ObjectReader objectReader, String name) {
        long hashName = Fnv.hashCode64(name);
        FieldReader fieldReader = objectReader.getFieldReader(hashName);
        if (fieldReader == null) {
            long hashNameNormalized = Fnv.hashCode64LCase(name);
            if (hashNameNormalized != hashName) {
                return objectReader.getFieldReaderLCase(hashNameNormalized);
            }
            return fieldReader;
        }
        return fieldReader;
    }

    /**
     * True when the writer has a filter or IgnoreNonFieldGetter's bit is set in its features.
     */
    public static boolean ignoresNonFieldGetter(JSONWriter jsonWriter) {
        long mask = JSONWriter.Feature.IgnoreNonFieldGetter.mask;
        JSONWriter.Context context = jsonWriter.context;
        if (jsonWriter.hasFilter() || (mask & context.getFeatures()) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads one JSON object into an instance. Array input with bean-array support goes to array
     * mapping. Otherwise fields are read until the closing brace: a leading type key may hand
     * reading off to another reader, known fields are set, and unknown ones are skipped.
     */
    public static Object readObjectFields(ObjectReader objectReader, JSONReader jsonReader, Type type, Object fieldName, long features) {
        if (jsonReader.isArray() && jsonReader.isSupportBeanArray()) {
            return objectReader.readArrayMappingObject(jsonReader, type, fieldName, features);
        }
        // The opening brace is consumed only if present, so the reader may already be positioned
        // inside the object.
        jsonReader.nextIfObjectStart();
        // i counts the fields read so far; its only use is to limit type-key handling to the first
        // field.
        int i = 0;
        Object instance = null;
        while (!jsonReader.nextIfObjectEnd()) {
            long nameHash = jsonReader.readFieldNameHashCode();
            JSONReader.Context context = jsonReader.getContext();
            // A type key in any position after the first is not treated as a type; it falls to the
            // else branch like an ordinary field.
            if (nameHash == objectReader.getTypeKeyHash() && i == 0) {
                // The type-name hash is tried first. The string-based lookup through the context
                // runs only when that returns null, and a miss on both ends reading with a
                // JSONException.
                ObjectReader autoTypeReader = objectReader.autoType(context, jsonReader.readTypeHashCode());
                if (autoTypeReader == null) {
                    String typeName = jsonReader.getString();
                    autoTypeReader = context.getObjectReaderAutoType(typeName, null);
                    if (autoTypeReader == null) {
                        throw new JSONException(jsonReader.info("No suitable ObjectReader found for" + typeName));
                    }
                }
                // A different reader takes over the rest of the object through readJSONBObject,
                // and its result is returned. When it is the same reader, the loop goes on to the
                // next field.
                if (autoTypeReader != objectReader) {
                    return autoTypeReader.readJSONBObject(jsonReader, type, fieldName, features);
                }
            } else if (nameHash != 0) {
                FieldReader fieldReader = objectReader.getFieldReader(nameHash);
                // The LCase table is consulted only when smart match is on for the reader's and the call's
                // features combined.
                if (fieldReader == null && jsonReader.isSupportSmartMatch(objectReader.getFeatures() | features)) {
                    fieldReader = objectReader.getFieldReaderLCase(jsonReader.getNameHashCodeLCase());
                }
                if (fieldReader == null) {
                    // Unmatched field values are skipped whole, so the loop stays aligned on the
                    // next field name.
                    jsonReader.skipValue();
                } else {
                    // The instance is created lazily, on the first matched field.
                    if (instance == null) {
                        instance = objectReader.createInstance();
                    }
                    fieldReader.readFieldValue(jsonReader, instance);
                }
            }
            i++;
        }
        // An empty object, or one with only unknown fields, still yields a freshly created
        // instance rather than null.
        if (instance == null) {
            instance = objectReader.createInstance();
        }
        return instance;
    }

    /**
     * Reads with a null type and field name, passing the reader's own features as the call
     * features.
     */
    public static Object readObject(ObjectReader objectReader, JSONReader jsonReader) {
        return objectReader.readObject(jsonReader, null, null, objectReader.getFeatures());
    }

    /**
     * A filter that implements both ValueFilter and NameFilter is set as both; a filter that
     * implements neither is ignored without error.
     */
    public static void registerExtension(ObjectWriter objectWriter, Filter filter) {
        if (filter instanceof ValueFilter) {
            objectWriter.setValueFilter((ValueFilter) filter);
        }
        if (filter instanceof NameFilter) {
            objectWriter.setNameFilter((NameFilter) filter);
        }
    }

    public static void writeRootValue(ObjectWriter objectWriter, JSONWriter jsonWriter, Object object) {
        // Writes the object as a root value: null field name and type, and features 0.
        objectWriter.write(jsonWriter, object, null, null, 0);
    }

    /**
     * Writes the object's fields as a JSON array, in field-writer order and without names. JSONB
     * output goes to writeArrayMappingJSONB instead and returns early.
     */
    public static void writeArrayValues(ObjectWriter objectWriter, JSONWriter jsonWriter, Object object, Object fieldName, Type type, long features) {
        if (jsonWriter.jsonb) {
            objectWriter.writeArrayMappingJSONB(jsonWriter, object, fieldName, type, features);
            return;
        }
        List fieldWriters = objectWriter.getFieldWriters();
        jsonWriter.startArray();
        // The fast path writes each field through its own writer; the filtered path reads each
        // value and applies the context's value filter itself.
        if (!objectWriter.hasFilter(jsonWriter)) {
            int size = fieldWriters.size();
            for (int i = 0; i < size; i++) {
                // writeComma comes before every element except the first.
                if (i != 0) {
                    jsonWriter.writeComma();
                }
                ((FieldWriter) fieldWriters.get(i)).writeValue(jsonWriter, object);
            }
        } else {
            // This may be null here; values are then written unchanged by the check below.
            ValueFilter valueFilter = jsonWriter.context.getValueFilter();
            int size2 = fieldWriters.size();
            for (int i2 = 0; i2 < size2; i2++) {
                if (i2 != 0) {
                    jsonWriter.writeComma();
                }
                FieldWriter fieldWriter = (FieldWriter) fieldWriters.get(i2);
                Object fieldValue = fieldWriter.getFieldValue(object);
                // With a value filter the written type follows the filter's value, not the field's
                Object typeValue = fieldValue;
                if (valueFilter != null) {
                    typeValue = valueFilter.apply(object, fieldWriter.fieldName, fieldValue);
                }
                if (typeValue == null) {
                    jsonWriter.writeNull();
                } else {
                    // The writer is chosen by the filtered value's runtime class: if a filter
                    // turns an Integer 5 into the String "5", a String writer writes it.
                    fieldWriter.getObjectWriter(jsonWriter, typeValue.getClass()).write(jsonWriter, typeValue);
                }
            }
        }
        // Both branches end here, so in non-JSONB mode the array is always closed.
        jsonWriter.endArray();
    }

    /**
     * Passes the field count to startArray before the fields. Unlike writeArrayValues, there is no
     * comma between fields and no closing endArray().
     */
    public static void writeArray(ObjectWriter objectWriter, JSONWriter jsonWriter, Object object) {
        List fieldWriters = objectWriter.getFieldWriters();
        int size = fieldWriters.size();
        jsonWriter.startArray(size);
        for (int i = 0; i < size; i++) {
            ((FieldWriter) fieldWriters.get(i)).writeValue(jsonWriter, object);
        }
    }

    /**
     * Always throws, with no message.
     */
    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes through writeJSONB, so the output is binary JSONB, with a null field name and type
     * and features 0.
     */
    public static void writeObjectFields(ObjectWriter objectWriter, JSONWriter jsonWriter, Object object) {
        objectWriter.writeJSONB(jsonWriter, object, null, null, 0);
    }

    /**
     * Derives a Coil Size from the view. Each axis is Undefined for wrap-content (-2). Otherwise
     * it is the layout-params size minus padding if that is positive, or else the laid-out size
     * minus padding if that is positive. If either axis gets neither, the whole result is null.
     */
    public static Size createSizeSpec(ViewSizeResolver resolver) {
        ViewGroup.LayoutParams layoutParams = resolver.getView().getLayoutParams();
        // -1 is used when there are no layout params; minus padding it is never positive, so the
        // laid-out size decides.
        int height = -1;
        int width;
        if (layoutParams != null) {
            width = layoutParams.width;
        } else {
            width = -1;
        }
        View view = resolver.getView();
        int viewWidth = view.getWidth();
        boolean subtractPadding = resolver.getSubtractPadding();
        int verticalPadding = 0;
        int horizontalPadding;
        if (subtractPadding) {
            int paddingLeft = view.getPaddingLeft();
            horizontalPadding = view.getPaddingRight() + paddingLeft;
        } else {
            horizontalPadding = 0;
        }
        // Undefined is both the initial height and the width result for -2; the height keeps it
        // when the layout height is -2.
        Dimension heightDimension = Dimension.Undefined.INSTANCE;
        Dimension widthDimension;
        if (width == -2) {
            widthDimension = heightDimension;
        } else {
            // Example: a layout width of 300 with padding 10 and 10 gives Pixels(280).
            // MATCH_PARENT (-1) gives -21, so the view's laid-out width is used instead, and a
            // view not yet laid out (width 0) makes the result null.
            int available = width - horizontalPadding;
            if (available > 0) {
                widthDimension = new Dimension.Pixels(available);
            } else {
                int measured = viewWidth - horizontalPadding;
                if (measured > 0) {
                    widthDimension = new Dimension.Pixels(measured);
                } else {
                    widthDimension = null;
                }
            }
        }
        // Returns before the height is examined, so a failing width alone is enough to give null.
        if (widthDimension == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 != null) {
            height = layoutParams2.height;
        }
        int viewHeight = view.getHeight();
        if (subtractPadding) {
            int paddingTop = view.getPaddingTop();
            verticalPadding = view.getPaddingBottom() + paddingTop;
        }
        // Follows the same rule as the width, subtracting top and bottom padding only when
        // subtractPadding is set.
        if (height != -2) {
            int available = height - verticalPadding;
            if (available > 0) {
                heightDimension = new Dimension.Pixels(available);
            } else {
                int measured = viewHeight - verticalPadding;
                if (measured > 0) {
                    heightDimension = new Dimension.Pixels(measured);
                } else {
                    heightDimension = null;
                }
            }
        }
        if (heightDimension == null) {
            return null;
        }
        return new Size(widthDimension, heightDimension);
    }

    /**
     * readObjectFields passes info's result to JSONException in the same way.
     */
    public static String readConcatenated(String first, String second, String third, JSONReader jsonReader) {
        // Joins the three parts in order, with no separator, before handing them to info.
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return jsonReader.info(sb.toString());
    }

    /**
     * Returns an iterator over a single new AndroidExceptionPreHandler. Any Throwable raised while
     * building it is rethrown as a ServiceConfigurationError carrying the same message and cause.
     */
    public static Iterator loadPrimaryProviders() {
        try {
            // Arrays.asList gives a fixed-size list, so calling remove on this iterator throws
            // UnsupportedOperationException.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Appends three segments without closing the path: from the current point (x0, y0) to (x1,
     * y0), then to (x2, y2), then to (x3, y2).
     */
    public static void drawStepPath(PathBuilder pathBuilder, float x1, float x2, float y2, float x3) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.horizontalLineTo(x3);
    }

    /**
     * Throws ClassCastException for any non-null value and does nothing for null.
     */
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Emits the vertical spacer first. The returned flag only tells whether Compose tracing is
     * active and says nothing about the spacer.
     */
    public static boolean showSpacer(float size, Composer composer, int changed) {
        SpacersKt.verticalSpacer(size, composer, changed);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Works the same way as loadPrimaryProviders but yields a single AndroidDispatcherFactory.
     */
    public static Iterator loadSecondaryProviders() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * All moves are relative, and close returns to the subpath's start. From (10, 10) with 5, 5,
     * -5, 0, the points are (15, 10), (15, 15), (10, 15), then back to the start.
     */
    public static void drawRelativeBox(PathBuilder pathBuilder, float dx1, float dy1, float dx2, float dy2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.close();
    }

    /**
     * Uses absolute segments: to (x1, y1), vertically to (x1, y2), across to (x2, y2), then closes
     * the path.
     */
    public static void drawLeftBox(PathBuilder pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
    }

    /**
     * Mixes one relative move (dx from the current x) with absolute lines, then closes. From (0,
     * 0) with dx 4, y1 6, x 1, y2 3, it visits (4, 0), (4, 6), (1, 6), (1, 3).
     */
    public static void drawNotch(PathBuilder pathBuilder, float dx, float y1, float x, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    /**
     * Leaves the path open: a vertical move by dy, a line to (x1, y1), then a horizontal line to
     * x2 at y1.
     */
    public static void drawSideNotch(PathBuilder pathBuilder, float dy, float x1, float y1, float x2) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(x1, y1);
        pathBuilder.horizontalLineTo(x2);
    }
}
