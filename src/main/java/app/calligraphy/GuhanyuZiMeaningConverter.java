package app.calligraphy;

import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;

import com.alibaba.fastjson2.JSON;
import com.galterel.shufa.data.GuhanyuZiMeaning;

import java.util.List;

/**
 * Room type converter for Guhanyu.contents: the list of meanings is stored as a JSON array of
 * GuhanyuZiMeaning objects. Provided to the builder (DataFactory) with addTypeConverter.
 */
@ProvidedTypeConverter
public final class GuhanyuZiMeaningConverter {

    @TypeConverter
    public final List<GuhanyuZiMeaning> fromJson(String json) {
        return JSON.parseArray(json, GuhanyuZiMeaning.class);
    }

    @TypeConverter
    public final String toJson(List<GuhanyuZiMeaning> meanings) {
        return JSON.toJSONString(meanings);
    }
}
