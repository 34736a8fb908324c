/*
 * A fastjson2 NameFilter that renames every field name through BeanUtils.fieldName with the stored
 * PropertyNamingStrategy's enum name, ignoring the object and the value.
 */
package app.json.field;

import com.alibaba.fastjson2.PropertyNamingStrategy;

import com.alibaba.fastjson2.filter.NameFilter;
import com.alibaba.fastjson2.util.BeanUtils;

public final class FieldNamer implements NameFilter {
    public final PropertyNamingStrategy strategy;

    public FieldNamer(PropertyNamingStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public final String process(Object object, String name, Object value) {
        return BeanUtils.fieldName(name, this.strategy.name());
    }
}
