/*
 * Builds HTML strings from a nested question tree: question stems with numbering and options,
 * answers, and hints. Each public formatter walks the tree depth-first through walkQuestionTree,
 * which collects one string per node from a selector lambda and a render lambda. The formatter
 * then joins those strings with <br> and passes the result through joinAnserHtml. The stem path
 * also sends each node through replaceAnswerTags, which scans the HTML with
 * LaTeXtViewListener.helper.walkTree to add uid and type data, then puts a placeholder before each
 * closing answer tag. The render lambdas and joinAnserHtml both read the shared marker and
 * indentHtml fields.
 */
package com.edu.ev.latex.android

import android.text.Editable
import android.text.TextUtils
import com.edu.ev.latex.android.data.QuestionAnswerModel
import com.edu.ev.latex.android.data.StructQuestionModel
import com.edu.ev.latex.android.tag.TagRules
import com.edu.ev.latex.android.span.AnswerRegion
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 题目格式化
 * Format questions, arrange question Numbers, etc.
 * formatQuestionText：格式化题干 formatQuestionContent：格式化答案 formatHints：格式化解析
 */

object QuestionHtmlFormatter {

    /**
     * Adds an empty <nobr></nobr> pair to the end when the text contains indentHtml or a non-empty
     * marker, and otherwise returns the text unchanged. The marker != "" test matters because
     * every string contains the empty string, so an unset marker would otherwise match every text.
     */
    private val StringBuilder.joinAnserHtml: String
        get() = if (this.contains(indentHtml) || (marker != "" && this.contains(
                marker
            ))
        ) {
            "${this.toString()}<nobr></nobr>"
        } else {
            this.toString()
        }


    /**
     * Index 0 is empty, so number n reads entry n directly. The table covers only 1 to 20.
     */
    private val sMiniNumberMap = arrayListOf(
        "","\u2460","\u2461","\u2462","\u2463","\u2464","\u2465","\u2466","\u2467","\u2468",
        "\u2469","\u246A","\u246B","\u246C","\u246D","\u246E","\u246F","\u2470","\u2471",
        "\u2472","\u2473")



    private fun toMiniNumber(number: Int): String {
        // Numbers outside 0..20 fall back to plain decimal, so 25 gives "25". Zero returns the
        // empty entry at index 0.
        if (0 > number || number > 20) {
            return number.toString()
        }
        return sMiniNumberMap[number]
    }

    //创建按层级缩进标识符
    private var marker = ""
    /**
     * 创建缩进HTML
     */
    private var indentHtml = "&emsp;"


    /**
     * Stems are wrapped in a try block, so any exception is printed, passed to onError, and turned
     * into an empty string.
     */
    fun formatQuestionText(
        question: StructQuestionModel,
        withoutOptions: Boolean = false,
        onError: ((Exception) -> Unit)? = null,
    ): String {
        try {
            // Content that holds a chip image is returned exactly as stored, with no numbering,
            // options or answer-tag rewriting.
            if(hasChipImage(question.content)){
                return  question.content
            }
            var lastStr = collectContents(question,withoutOptions)
            var result = StringBuilder()
            lastStr.forEachIndexed { i, str ->
                result.append ( str )
                // A <br> goes only between pieces, never after the last one, and is skipped when a
                // piece already ends in <br>. For example, ["a","b<br>","c"] becomes
                // "a<br>b<br>c".
                if (i != lastStr.size - 1 && !str.endsWith("<br>")) {
                    result.append ("<br>")
                }
            }
            return result.joinAnserHtml
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError?.invoke(ex)
            return ""
        }
    }

    /**
     * Answers are joined with the same separator rule and error handling as the stem, using the
     * per-node strings from collectAnswers.
     */
    fun formatQuestionContent(
        question: StructQuestionModel,
        onError: ((Exception) -> Unit)? = null
    ): String {
        try {
            val lastStr = collectAnswers(question)
            val result = StringBuilder()
            lastStr.forEachIndexed { i, str ->
                result.append ( str )
                if (i != lastStr.size - 1 && !str.endsWith("<br>")) {
                    result.append ("<br>")
                }
            }
            return result.joinAnserHtml

        } catch (ex: Exception) {
            ex.printStackTrace()
            onError?.invoke(ex)
            return ""
        }
    }

    /**
     * Hints are joined with the same separator rule and error handling, using per-node strings
     * from collectHints.
     */
    fun formatHints(question: StructQuestionModel, onError: ((Exception) -> Unit)? = null): String {
        try {
            val lastStr = collectHints(question)
            val result = StringBuilder()
            lastStr.forEachIndexed { i, str ->
                result.append ( str )
                if (i != lastStr.size - 1 && !str.endsWith("<br>")) {
                    result.append ("<br>")
                }
            }
            return result.joinAnserHtml

        } catch (ex: Exception) {
            ex.printStackTrace()
            onError?.invoke(ex)
            return ""
        }
    }


    //收集选项
    private fun collectOptionLines(
        model: StructQuestionModel,
        preStr: String = ""
    ): ArrayList<String> {
        // Produces one string per option model. Within it, each key/value pair becomes preStr +
        // key + "：" + value, and pairs are separated by <br>.
        val optionModels = model.options
        if (optionModels.isNullOrEmpty()) {
            return arrayListOf()
        }
        val list = ArrayList<String>()
        optionModels.forEach {

            var str = ""
            it.option_values?.forEachIndexed loop@{ i, v ->
                val key = v.key.ifEmpty { null } ?: return@loop
                val value = v.value.ifEmpty { null } ?: return@loop

                if (i != 0) {
                    str += "<br>"
                }
                str += "$preStr$key：$value"
            }
            // An option model with no usable pairs still adds an empty string to the list.
            list.add(str)

        }
        return list
    }

    /**
     * Joins every answer_res entry of every answer into one string, putting indentHtml before each
     * answer after the first. For example, answers ["A"] and ["1"] of type 43 give "A&emsp;✔".
     */
    fun formatAnswers(model: StructQuestionModel): String {
        var str = ""
        var dataArray = model.answers
        if (dataArray == null || dataArray.isEmpty()) {
            return str
        }

        dataArray?.forEachIndexed { i, data ->
            if (i != 0) {
                str += indentHtml
            }

            data.answer_res?.forEach { res ->
                var value = res


                // Only type 43 answers map "0" and "1" to marks. Any other value, or any other
                // type, is kept as it is.
                if (data.answer_type == 43) {//如果是判断题，做映射
                    when (value) {
                       "0" -> value = "✘"
                        "1" -> value = "✔"
                        else -> value = res
                    }
                }
                str += value
            }


        }


        return str
    }

    //收集问题
    private fun collectContents(
        model: StructQuestionModel,
        withoutOptions:  Boolean
    ): ArrayList<String> {
        val list = ArrayList<String>()

        // The selector reads each node's own content. The render lambda builds the marker prefix,
        // the number, the options and the answer placeholders.
        walkQuestionTree(0,0,list,model,{
            questionModel ->

            questionModel.content
        },{
            level,index,content,curQuestion : StructQuestionModel,dataPicker ->

            var str = ""
            // A node whose content is empty, and whose descendants' content is all empty too,
            // renders to "". walkQuestionTree then drops it. A node with empty content but
            // non-empty children still gets its prefix and number.
            if (hasContent(curQuestion,dataPicker)) {
                var levelHtml = ""
                if ( level >=0) {
                    // The range 0..level is inclusive, so level+1 copies of marker are added, and
                    // even the root gets one.
                    for (i in 0..level) {
                        levelHtml += marker
                    }
                }
                //序号
                val order =  numberLabel(level,index)
                var newTitle = levelHtml
                // The number is added only if the content does not already start with it. For
                // example, level 1 index 0 with content "(1) text" is not numbered twice.
                if ( order.isNotEmpty() && ! content.startsWith ( order ) ) {
                    newTitle += order + content
                } else {
                    newTitle += content
                }

                // withoutOptions hides options only on the root (level 0). Nested questions always
                // show their options.
                if(!withoutOptions||level>0){
                    //拼接选项
                    val optionStr = collectOptionLines(curQuestion)
                    if (optionStr.isNotEmpty()) {
                        var optionLines = ""
                        // Option lines are joined with no separator between them, while pairs
                        // inside one line already carry their own <br>.
                        optionStr.forEach { line ->
                            optionLines += line
                        }
                        str = "$newTitle<br>$optionLines"
                    } else {
                        str = newTitle
                    }
                }else{
                    str =  newTitle
                }

                //如果存在答案占位符，进行拼接，替换到占位符
                val answers = curQuestion.answers
                // Answer tags are rewritten after numbering and options are added, so tags inside
                // option text are handled too.
                if (answers != null) {
                    str = replaceAnswerTags(str, answers)
                }
            }
            str
        })

        return list
    }

    //收集答案
    private fun collectAnswers(model: StructQuestionModel): ArrayList<String> {
        val list = ArrayList<String>()
        // Uses formatAnswers as the content of each node, with the same marker, number and
        // empty-subtree rules as the stem.
        walkQuestionTree(0,0,list,model,{ questionModel ->
            formatAnswers(questionModel)
        },{
                level,index,content,curQuestion : StructQuestionModel,dataPicker ->
            var str = ""
            if (hasContent(curQuestion,dataPicker)) {
                if ( level >=0) {
                    for (i in 0..level) {
                        str += marker
                    }
                }

                //序号
                val order =  numberLabel(level,index)
                if ( order.isNotEmpty() && ! content.startsWith ( order ) ) {
                    str += order + content
                } else {
                    str += content
                }
            }
            str
        })
        return list
    }

    /**
     * Level 0 gets no number, level 1 gets "(n)" counting from 1, and deeper levels use
     * toMiniNumber. For example, level 2 index 2 reads table entry 3.
     */
    fun numberLabel(level:Int,index:Int):String{
        return when (level) {
            0 -> {
                ""
            }
            1 -> {
                "(${index + 1})"
            }

            else -> {
                toMiniNumber(index+1)
            }
        }
    }

    //收集解析
    private fun collectHints(model: StructQuestionModel): ArrayList<String> {
        val list = ArrayList<String>()
        // Uses each node's hint as content, numbered the same way as answers.
        walkQuestionTree(0,0,list,model,{
            questionModel ->

            questionModel.hint
        },{
                level,index,content,curQuestion : StructQuestionModel,dataPicker ->
            var str = ""

            if (hasContent(curQuestion,dataPicker)) {
                if ( level >=0) {
                    for (i in 0..level) {
                        str += marker
                    }
                }

                //序号
                val order =  numberLabel(level,index)
                if ( order.isNotEmpty() && ! content.startsWith ( order ) ) {
                    str += order + content
                } else {
                    str += content
                }
            }
            str
        })
        return list
    }

    //遍历树结构
    private fun walkQuestionTree(
        level: Int,
        index: Int,
        list: ArrayList<String>,
        model: StructQuestionModel,
        contentSelector: (StructQuestionModel) -> String,
        contentRender: (level: Int, index: Int, content: String, StructQuestionModel, contentSelector: (StructQuestionModel) -> String) -> String

    ) {
        // Pre-order traversal: a node's string is added before its children's strings, so the list
        // follows reading order.
        val content = contentSelector(model)
        val result = contentRender(level, index, content, model, contentSelector)
        if (result.isNotEmpty())
            list.add(result)
        // Writes the depth back onto the model and its children, so formatting changes the level
        // field of the input tree.
        model.level = level
        model.questions?.forEachIndexed() { index2, child ->
            child.level = level + 1
            // Each child's index counts from 0 within its own parent. The root always gets index
            // 0, and so gets no number at level 0.
            walkQuestionTree(
                level + 1,
                index2,
                list = list,
                child,
                contentSelector,
                contentRender
            )
        }
    }

    //是否有内容
    fun hasContent(
        model: StructQuestionModel,
        contentSelector: (StructQuestionModel) -> String
    ): Boolean {
        // Recursive check that stops early: it returns true at the first non-empty selected
        // string, searching in pre-order.
        if (contentSelector(model).isNotEmpty()) {
            return true
        }

        model.questions?.forEach {
            if (hasContent(it,contentSelector)) {
                return true
            }
        }
        return false
    }


    private fun hasChipImage(html: String): Boolean {
        var result = false
        // The anonymous handler sets the captured result flag. It becomes true if any img tag
        // carries the class "chip".
        LaTeXtViewListener.helper.walkTree(html, object : TagHandler {
            override fun handleTag(
                tag: String,
                output: Editable,
                len: Int,
                attributes: HashMap<String, String>
            ) {
                if (tag == "img") {
                    var type = attributes["class"]
                    if( !TextUtils.isEmpty(type)  && type == "chip"  ){
                        result = true
                    }
                }
            }

            override fun handleRect(
                tag: String,
                attributes: HashMap<String, String>
            ): Boolean {
                return false
            }

        })
        return result
    }

    /**
     * Works in two passes. First, walkTree scans the original html while edits go to the copy in
     * result. Then the result is split on </answer> so that a placeholder for each tag's recorded
     * type can go before that closing tag.
     */
    fun replaceAnswerTags(html: String, answers: List<QuestionAnswerModel>): String {

        // 记录每个 <answer> 的答案类型
        val typeList = mutableListOf<Int?>()

        var result = html

        // 使用 walkTree 扫描，收集答案类型
        LaTeXtViewListener.helper.walkTree(html, object : TagHandler {
            override fun handleTag(
                tag: String,
                output: Editable,
                len: Int,
                attributes: HashMap<String, String>
            ) {

                // Only an answer tag whose id matches an answer_id gets uid and type added to its
                // opening tag and a type recorded; an unmatched tag records null, so typeList
                // follows the order in which walkTree reports answer tags.
                if (tag == "answer") {
                    val id=attributes["id"]
                    // Matches an answer by the string form of answer_id against the tag's id
                    // attribute.
                    val answer = answers.firstOrNull { it.answer_id.toString() == id }
                    if(answer != null) {
                        // The regex replaces every opening tag in result that has this id and
                        // exactly one id attribute, with any spacing or quote style.
                        val pattern = """<answer\s+id\s*=\s*["'](${id})["']\s*>"""
                        val replacement = """<answer id="$id" uid="${answer.uid}" type="${answer.answer_type}">"""


                        // 为答案标签补充 uid 与类型
                        result = Regex(pattern).replace(
                            result,
                            replacement
                        )

                        typeList.add(answer.answer_type)
                    } else {
                        typeList.add(null)
                    }
                    return
                }
                // Tags that TagRules allows stop here and are not checked for data-answers.
                if (TagRules.isAllowed(tag, attributes)) {
                    return
                }


                // Only tags that carry a data-answers attribute go on to parse regions.
                if( attributes["data-answers"]==null){
                    return
                }

                // The attribute value is parsed as a JSON list of AnswerRegion, one entry per
                // segment.
                val regions: ArrayList<AnswerRegion> = Gson().fromJson(
                    attributes["data-answers"],
                    object : TypeToken<ArrayList<AnswerRegion>>() {}.type
                )
                //循环分段
                regions.forEachIndexed { segIndex, segment ->
                    val answer = answers.firstOrNull { it.answer_id.toString() == segment.id }
                    if (answer != null) {

                        // Inside the attribute the JSON is HTML-escaped, so the search text uses
                        // &quot; entities. The replacement inserts uId and type just before the
                        // region object of each matched segment.
                        val pattern = """{&quot;id&quot;:&quot;${segment.id}&quot;,&quot;region&quot;:{&quot;"""
                        val replacement = """{&quot;id&quot;:&quot;${segment.id}&quot;,&quot;uId&quot;:&quot;${answer.uid}&quot;,&quot;type&quot;:&quot;${answer.answer_type}&quot;,&quot;region&quot;:{&quot;"""
                        // 为区域数据补充 uId 与类型
                        result = result.replace(
                            pattern,
                            replacement
                        )
                    }
                }
            }

            override fun handleRect(
                tag: String,
                attributes: HashMap<String, String>
            ): Boolean {
                return false
            }
        })

        // Piece k ends just before the k-th closing tag, so it is paired with typeList[k]. For
        // example, "x<answer id=\"5\">a</answer>y" with type 2 gives "x<answer
        // …>a_______</answer>y".
        val strs = result.split("</answer>").toMutableList()
        var resultStr = ""
        for( index in 0 until strs.size){
            val str = strs[index]
            if(index==strs.size-1){
                resultStr += strs[index]
            }else {
                if( index<typeList.size) {
                    // A null type, from an unmatched id, puts back </answer> with no placeholder.
                    strs[index] = "${str}${typeList[index]?.let { answerPlaceholder(it) } ?: ""}</answer>"
                }
                resultStr += strs[index]
            }
        }

        return resultStr.toString()

    }

    /**
     * 获取答案输出的填空
     */
     fun answerPlaceholder(type: Int): String {
        // Types 1 and 7 return the same escaped text. Types 2 and 43 return a run of underscores.
        // Types 3, 4 and all others return an empty string.
        when(type){
            1 ->{
                return "\uff08 \uff09"
            }
            7 ->{
                return "\uff08 \uff09"
            }

            3,4 ->{
                return ""
            }

            2 ->{
                return "_______"
            }

            43->{//判断
                return "_______"
            }

            else ->{
                return ""
            }
        }
    }



}
