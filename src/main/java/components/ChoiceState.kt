package components

/**
 * An index bar's entries: [items] are the labels shown, [current] the full labels they stand for
 * (the same list when the labels are short enough to show whole).
 */
class ChoiceState(val items: List<String>, val current: List<String> = items)
