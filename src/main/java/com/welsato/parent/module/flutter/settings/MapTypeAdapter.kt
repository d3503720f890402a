/*
 * Turns any JSON value into a HashMap, ArrayList, String, Long, Double, Boolean or null by
 * recursing through read; writing is refused.
 */
package com.welsato.parent.module.flutter.settings

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads settings JSON into plain maps and lists for Flutter: whole numbers stay Long (Gson's own
 * map adapter would make every number a Double), other numbers become Double.
 */
class MapTypeAdapter : TypeAdapter<Any?>() {

    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> {
                val map = HashMap<String, Any?>()
                reader.beginObject()
                while (reader.hasNext()) {
                    // A repeated key keeps its last value.
                    map[reader.nextName()] = read(reader)
                }
                reader.endObject()
                map
            }
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(read(reader))
                }
                reader.endArray()
                list
            }
            JsonToken.STRING -> reader.nextString()
            JsonToken.NUMBER -> {
                val text = reader.nextString()
                val number = text.toDouble()
                // Integer text stays exact as a Long; otherwise a whole value within Long range
                // becomes a Long. So 3 gives 3L, 3.0 gives 3L and 1e3 gives 1000L, while 2.5 and
                // 1e20 stay Double.
                text.toLongOrNull() ?: if (number == Math.floor(number) && number >= Long.MIN_VALUE && number <= Long.MAX_VALUE) {
                    number.toLong()
                } else {
                    number
                }
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            else -> {
                // A JSON null is consumed and returned as null.
                reader.nextNull()
                null
            }
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        // Any attempt to serialize with this adapter throws.
        throw UnsupportedOperationException("MapTypeAdapter only reads")
    }
}
