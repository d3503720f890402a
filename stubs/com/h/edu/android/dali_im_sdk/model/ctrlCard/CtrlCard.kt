// Stand-in for the IM SDK wrapper's control-card models (com.h.edu.android.dali_im_sdk.model.ctrlCard),
// read from the card's JSON with Gson: a header, description rows, the interaction (a result or
// action buttons), the tap on the whole card and the card's tracking source.
package com.h.edu.android.dali_im_sdk.model.ctrlCard

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

class CtrlCard(
    val header: Header? = null,
    val description: Description? = null,
    val interaction: Interaction? = null,
    val track: Track? = null,
    val onTap: OnTap? = null
)

class Header(val element: TextElement? = null)

class Description(val elements: List<Element>? = null)

class Interaction(val result: Result? = null, val action: Action? = null)

class Result(val element: TextImgElement? = null)

class Action(val actionItem: List<ActionItem>? = null)

class ActionItem(val text: String? = null, val onTap: OnTap? = null)

class Track(val source: String? = null)

/** Where a tap leads: an app link or a web address. */
class OnTap(val url: String? = null)

class TextData(val text: String? = null)

class TextImgData(val text: String? = null, val imageUrl: String? = null)

class TextImgsData(val text: String? = null, val imageUrls: List<String>? = null)

/** One element of a card; its tag says which kind it is ("description_avatars": a text with avatars). */
@JsonAdapter(Element.ByTag::class)
open class Element(val tag: String? = null) {
    class ByTag : JsonDeserializer<Element> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Element {
            val tag = json.asJsonObject.get("tag")?.takeIf { it.isJsonPrimitive }?.asString
            return context.deserialize(json, if (tag == "description_avatars") TextImgsElement::class.java else TextImgElement::class.java)
        }
    }
}

class TextElement(val textData: TextData? = null) : Element()

class TextImgElement(val textImgData: TextImgData? = null) : Element()

class TextImgsElement(val textImgsData: TextImgsData? = null) : Element()
