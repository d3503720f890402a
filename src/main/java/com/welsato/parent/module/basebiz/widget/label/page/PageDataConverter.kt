package com.welsato.parent.module.basebiz.widget.label.page

/**
 * Shared registry of converters. Each raw item goes to the first registered converter whose
 * canProcess accepts it. In a batch, items with no matching converter, or whose converter returns
 * null, are dropped.
 */
object PageDataConverter {

    private val converters = mutableListOf<IRawItemConverter>()

    fun addConverter(converter: IRawItemConverter) {
        // only one converter of each class is registered
        val same = converters.filter {
            converter::class.java == it::class.java
        }
        // A second instance of an already registered class is ignored, so the first instance is
        // kept.
        if (same.isEmpty()){
            converters.add(converter)
        }
    }

    fun findConverter(rawItem: IRawItem): IRawItemConverter? {
        // Registration order decides which converter wins when several match.
        converters.forEach {
            if (it.canProcess(rawItem)) {
                return it
            }
        }
        return null
    }

    fun convert(rawItem: IRawItem): AbsLabelItem? {
        val converter = findConverter(rawItem)
        return converter?.convert(rawItem)
    }

    fun convert(rawItems: List<IRawItem>): List<AbsLabelItem> {
        val result = mutableListOf<AbsLabelItem>()
        rawItems.forEach { rawItem ->
            val convert = convert(rawItem)
            convert?.also {
                result.add(it)
            }
        }
        return result
    }

}
