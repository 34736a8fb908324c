package app.json.field;

import com.alibaba.fastjson2.f0_2;

import naming.NameUtils;

/**
 * Renames every field from its name and the strategy's name; object and value are ignored.
 */
public final class FieldNamer implements JsonFeatureFilter {
    public final f0_2 strategy;

    public FieldNamer(f0_2 strategy) {
        this.strategy = strategy;
    }

    @Override
    public final String rename(Object object, String name, Object value) {
        return NameUtils.applyNaming(name, this.strategy.name());
    }
}
