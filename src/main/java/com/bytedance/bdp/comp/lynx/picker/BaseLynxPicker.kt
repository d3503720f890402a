/*
 * Holds the props of a Lynx picker element and, when its view is tapped, turns them into arguments
 * for one of five pickers chosen by mode: selector, multiSelector, region, time or date. The show*
 * methods and updateOnMultiSelectorShown are empty hooks that a subclass overrides to display the
 * picker, and the send* methods report the user's choice as cancel, change or columnchange events.
 * updateProperties also lets an open multi-column picker refresh its columns before calling the
 * superclass update. Nothing here sets isMultiPickerShowing, so a subclass or caller must keep it
 * in step with the picker on screen.
 */
package com.bytedance.bdp.comp.lynx.picker

import android.content.Context
import android.view.View
import com.bytedance.bdp.comp.lynx.util.W3CValueParser
import com.zenlafen.react.bridge.Dynamic
import com.zenlafen.react.bridge.ReadableArray
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.react.bridge.ReadableType
import com.zenlafen.tasm.a.c_2
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.ui.view.UISimpleView
import com.zenlafen.tasm.behavior.ui.view.a_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class BaseLynxPicker(context: LynxContext) : UISimpleView<a_2>(context) {

    /**
     * Cached formatter for date strings, built on first use by obtainSimpleDateFormatForDate with
     * a pattern chosen from fields and reused on every later call.
     */
    var dateFormat: SimpleDateFormat? = null

    /**
     * Cached "HH:mm" formatter, built on first use by obtainSimpleDateFormatForTime.
     */
    var timeFormat: SimpleDateFormat? = null

    /**
     * Gates checkAndUpdateMultiModeData: while this is false, incoming value or range changes
     * never reach updateOnMultiSelectorShown.
     */
    var isMultiPickerShowing = false

    /**
     * Selects the branch in whenClick; only the five mode strings matched there do anything, and
     * any other value makes a tap a no-op.
     */
    var mode: String = "selector"
        @LynxProp(a = "mode") set

    private var disabled = false
    @LynxProp(a = "disabled")
    fun setDisabled(rv: Dynamic) {
        // Any non-empty string disables the picker, whatever its text. A boolean is taken as is,
        // and every other type enables it.
        disabled = when(rv.type) {
            ReadableType.String -> {
                !rv.asString().isNullOrEmpty()
            }
            ReadableType.Boolean -> {
                rv.asBoolean()
            }
            else -> false
        }
    }

    private var enableCancelEvent = false

    private var enableChangeEvent = false

    private var enableConfirmEvent = false

    /**
     * Read differently per mode: an index for selector, an array of indexes for multiSelector, an
     * array of strings for region, and a time or date string for time and date.
     */
    private var value: Dynamic? = null
    @LynxProp(a = "value")
    fun setValue(value: Dynamic) {
        this.value = value
    }
    fun getValue(): Dynamic? = value

    /**
     * A flat list of options for selector, or a list of per-column lists for multiSelector;
     * options are strings unless rangeKey names a field to read from each map.
     */
    private var range:Dynamic? = null
    @LynxProp(a = "range")
    fun setRange(range: Dynamic) {
        this.range = range
    }
    fun getRange(): Dynamic? = range

    /**
     * A single string key in selector mode, but an array with one key per column in multiSelector
     * mode, where transformToMultiData reads it with asArray.
     */
    private var rangeKey: Dynamic? = null
    @LynxProp(a = "range-key")
    fun setRangeKey(rangeKey: Dynamic) {
        this.rangeKey = rangeKey
    }
    fun getRangeKey(): Dynamic? = rangeKey

    /**
     * Bound parsed with the time or date formatter; when it is unset, whenTimeSelectClick and
     * whenDateSelectClick substitute their own defaults.
     */
    private var start: String? = null
    @LynxProp(a = "start")
    fun setStart(start: String) {
        this.start = start
    }

    private var end: String? = null
    @LynxProp(a = "end")
    fun setEnd(end: String) {
        this.end = end
    }

    /**
     * Picks the date pattern: "year" gives yyyy, "month" gives yyyy-MM, and anything else gives
     * yyyy-MM-dd.
     */
    private var fields: String? = null
    @LynxProp(a = "fields")
    fun setFields(fields: String) {
        this.fields = fields
    }

    private var customItem: String? = null
    @LynxProp(a = "custom-item")
    fun setCustomItem(item: String) {
        customItem = item
    }

    /**
     * Runs the multi-column refresh before super.updateProperties, so this.value, this.range and
     * this.rangeKey still hold what they held before this call while the incoming props are read.
     */
    override fun updateProperties(props: q?) {
        val targetMap : ReadableMap? = props?.a
        if (targetMap != null) {
            checkAndUpdateMultiModeData(targetMap.getDynamic("value"),
                    targetMap.getDynamic("range"),
                    targetMap.getDynamic("range-key"))
        }
        super.updateProperties(props)
    }

    /**
     * Nothing happens unless mode is multiSelector and the picker is marked as showing. The column
     * count comes from the new range (else the stored one) and must equal the value length (new,
     * else stored); on a mismatch no column is touched. Example: an update carrying a 3-column
     * range but no value passes the length check against a stored 3-entry value, yet each column
     * then receives a null value and returns early. So only updates carrying both arrays reach the
     * hook.
     */
    fun checkAndUpdateMultiModeData(value: Dynamic?, range: Dynamic?, rangeKey: Dynamic?) {
        if (mode != "multiSelector") {
            return
        }
        if (!isMultiPickerShowing) {
            return
        }
        val valueArray = value?.asArray()
        val rangeArray = range?.asArray()
        val rangeKeyArray = rangeKey?.asArray()
        val targetRangeLength: Int? = rangeArray?.size() ?: this.range?.asArray()?.size()
        val targetValueLength: Int? = valueArray?.size() ?: this.value?.asArray()?.size()
        if (targetRangeLength != null && targetValueLength != null && targetRangeLength == targetValueLength) {
            for (index in 0 until targetRangeLength) {
                checkAndUpdateMultiOneColumn(index,
                        valueArray?.getDynamic(index),
                        rangeArray?.getDynamic(index),
                        rangeKeyArray?.getDynamic(index))
            }
        }
    }

    /**
     * True only when both lists have the same size and equal elements at every index; two empty
     * lists compare equal.
     */
    fun compareStringList(listA: List<String>, listB: List<String>): Boolean {
        if (listA.size != listB.size) return false
        for (index in listA.indices) {
            if (listA[index] != listB[index]) return false
        }
        return true
    }

    /**
     * Returns early when this column has no new value or no new range. The new value is parsed to
     * an int with W3CValueParser, with 0 as the default. The new range, labelled through rangeKey
     * read as a string, becomes the label list passed on.
     */
    fun checkAndUpdateMultiOneColumn(index: Int, value: Dynamic?, range: Dynamic?, rangeKey: Dynamic?) {
        if (value == null) {
            return
        }
        if (range == null) {
            return
        }
        val oldValue = this.value?.asArray()?.getDynamic(index)
        val newValue = W3CValueParser.parseDynamicToInt(value, 0)
        oldValue?.let {
            W3CValueParser.parseDynamicToInt(it, 0)
        }
        val oldRange = this.range?.asArray()?.getDynamic(index)
        val oldRangeKey = this.rangeKey?.asArray()?.getDynamic(index)
        val newLabels = convertArrayToStringList(range.asArray(), rangeKey?.asString())
        val oldLabels = if (oldRange == null) null else convertArrayToStringList(oldRange.asArray(), oldRangeKey?.asString())
        if (oldLabels != null && newLabels.size == oldLabels.size) {
            for (index in newLabels.indices) {
                if (!(newLabels[index] == oldLabels[index])) {
                    break
                }
            }
        }
        // Reached for every column that has both a new value and a new range, with the column
        // number, the parsed index and the new labels.
        updateOnMultiSelectorShown(index, newValue, newLabels)
    }

    fun sendOnCancel() {
        val event = c_2(sign, "cancel")
        lynxContext.h().a(event)
    }


    /**
     * The change events differ only in detail type: an Int index here, a List<Int> for
     * multiSelector, a String for time and date, and a List<String> for region. Cancel carries no
     * detail.
     */
    fun sendOnNormalSelectConfirm(index: Int) {
        val event = c_2(sign, "change")
        event.addDetail("value", index)
        lynxContext.h().a(event)
    }

    fun sendOnMultiSelectConfirm(indexs: List<Int>) {
        val event = c_2(sign, "change")
        event.addDetail("value", indexs)
        lynxContext.h().a(event)
    }

    /**
     * Reports a move within one column of the multi-column picker, with detail keys column and
     * value.
     */
    fun sendOnMultiSelectColumnChange(column: Int, value: Int) {
        val event = c_2(sign, "columnchange")
        event.addDetail("column", column)
        event.addDetail("value", value)
        lynxContext.h().a(event)
    }

    fun sendOnTimeSelectConfirm(value: String) {
        val event = c_2(sign, "change")
        event.addDetail("value", value)
        lynxContext.h().a(event)
    }

    fun sendOnDateSelectConfirm(value: String) {
        val event = c_2(sign, "change")
        event.addDetail("value", value)
        lynxContext.h().a(event)
    }

    fun sendOnRegionConfirm(value: List<String>) {
        val event = c_2(sign, "change")
        event.addDetail("value", value)
        lynxContext.h().a(event)
    }

    /**
     * Every tap on the created view goes through whenClick, so the disabled check and the mode
     * dispatch apply to all picker kinds.
     */
    override fun createView(context: Context): a_2 {
        val target = a_2(context)
        target.setOnClickListener(View.OnClickListener { whenClick() })
        return target
    }

    open fun whenClick() {
        if (disabled) {
            return
        }
        when (mode) {
            "selector" -> {
                whenClickSelector()
            }
            "multiSelector" -> {
                whenClickMultiSelector()
            }
            "region" -> {
                whenRegionSelectClick()
            }
            "time" -> {
                whenTimeSelectClick()
            }
            "date" -> {
                whenDateSelectClick()
            }
        }
    }

    open fun whenClickSelector() {
        // The index is 0 when no value has been set; without a range nothing is shown.
        val index = this.value?.run { W3CValueParser.parseDynamicToInt(this, 0) } ?: 0
        val array: ReadableArray? = range?.asArray()
        val rangeKey: String? = this.rangeKey?.asString()
        if (array == null) {
            return
        }
        showSelector(index, convertArrayToStringList(array, rangeKey))
    }

    /**
     * Display hooks with empty bodies; a subclass overrides them to show a picker, and a tap in a
     * mode whose hook isn't overridden shows nothing.
     */
    open fun showMultiSelector(indexs: List<Int>, content: List<List<String>>) {}

    open fun showSelector(index: Int, content: List<String>) {}

    open fun showTimeSelector(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, currentHour: Int, currentMinute: Int) {}

    open fun showDateSelector(fields: String, startYear: Int, startMonth: Int, startDay: Int, endYear: Int, endMoth: Int, endDay: Int, currentYear: Int, currentMonth: Int, currentDay: Int) {}

    open fun showRegionSelector(content: List<String>) {}

    open fun updateOnMultiSelectorShown(column: Int, index: Int, range: List<String>) {}

    /**
     * The picker opens only when transformToMultiData accepts the current props; mismatched
     * lengths or a missing range leave the tap with no effect.
     */
    open fun whenClickMultiSelector() {
        var stateData =
                transformToMultiData(this.value, this.range, this.rangeKey)

        val indexs = stateData.indexs
        val content = stateData.content

        if (indexs != null && content != null) {
            showMultiSelector(indexs, content)
        }
    }

    /**
     * A range is required. A value array or range-key array, when present, must match it in
     * length, otherwise both fields of the result are null. A missing value makes every column
     * start at index 0. Example: range [["a","b"],["c"]] with no value or range-key gives indexs
     * [0, 0] and content [["a","b"],["c"]].
     */
    protected fun transformToMultiData(valueDyn: Dynamic?, rangeDyn: Dynamic?,
                                       rangeKeyDyn: Dynamic?): MultiData {
        val array: ReadableArray? = valueDyn?.asArray()
        val rangeArray: ReadableArray? = rangeDyn?.asArray()
        val rangeKeyArray: ReadableArray? = rangeKeyDyn?.asArray()

        if (rangeArray == null) return MultiData(null, null)

        // value array or rangeKey must match range array
        if (array != null && array.size() != rangeArray.size()) return MultiData(null, null)
        if (rangeKeyArray != null && rangeArray.size() != rangeKeyArray.size()) return MultiData(null, null)

        val indexs = ArrayList<Int>()
        val content = ArrayList<List<String>>()
        for (index in 0 until rangeArray.size()) {
            indexs.add(if (array == null) 0 else array.getInt(index))
            val rowArray: ReadableArray = rangeArray.getArray(index)
            content.add(convertArrayToStringList(rowArray, rangeKeyArray?.getString(index)))
        }
        return MultiData(indexs, content)
    }

    /**
     * Returns null only if constructing the formatter throws; after the first success the same
     * instance is returned.
     */
    private fun obtainSimpleDateFormatForTime(): SimpleDateFormat? {
        var fmt = timeFormat
        if (fmt == null) {
            return try {
                fmt = SimpleDateFormat("HH:mm", Locale.getDefault())
                timeFormat = fmt
                fmt
            } catch (e: Exception) {
                return null
            }
        }
        return fmt
    }

    /**
     * A missing start or end falls back to 0:00 and 23:59. If start parses later than end, both
     * bounds are dropped and those same defaults apply.
     */
    open fun whenTimeSelectClick() {
        val valueStr: String? = this.value?.asString()

        var startStr: String? = this.start
        var endStr: String? = this.end

        if (startStr == null) startStr = "0:0"
        if (endStr == null) endStr = "23:59"

        val fmt = obtainSimpleDateFormatForTime()
        if (fmt != null) {
            var startTime: Date? = try {
                fmt.parse(startStr)
            } catch (e: Exception) {
                null
            }

            var endTime: Date? = try {
                fmt.parse(endStr)
            } catch (e: Exception) {
                null
            }

            if (startTime != null && endTime != null && startTime.time > endTime.time) {
                // set both of them to null if conflict
                startTime = null
                endTime = null
            }

            var startHour = 0
            var startMinute = 0
            if (startTime != null) {
                val startCal = Calendar.getInstance()
                startCal.timeInMillis = startTime.time
                startHour = startCal.get(Calendar.HOUR_OF_DAY)
                startMinute = startCal.get(Calendar.MINUTE)
            }

            var endHour = 23
            var endMinute = 59
            if (endTime != null) {
                val endCal = Calendar.getInstance()
                endCal.timeInMillis = endTime.time
                endHour = endCal.get(Calendar.HOUR_OF_DAY)
                endMinute = endCal.get(Calendar.MINUTE)
            }

            var valueTime = if (valueStr == null) {
                null
            } else {
                try {
                    fmt.parse(valueStr)
                } catch (e: Exception) {
                    null
                }
            }

            // Calendar.getInstance() holds the current time, so a missing or unparsable value
            // opens the picker at now, unclamped. A parsed value is clamped into the bounds.
            // Example: start 08:00, end 18:00 and value 20:30 open the picker at 18:00.
            val valueCal = Calendar.getInstance()

            if (valueTime != null) {
                if (startTime != null && valueTime.time < startTime.time) {
                    valueTime.time = startTime.time
                } else if (endTime != null && valueTime.time > endTime.time) {
                    valueTime.time = endTime.time
                }
                valueCal.timeInMillis = valueTime.time
            }

            showTimeSelector(startHour, startMinute, endHour, endMinute,
                    valueCal.get(Calendar.HOUR_OF_DAY),
                    valueCal.get(Calendar.MINUTE))

        }
    }

    /**
     * The pattern is fixed by the fields in effect on the first call; later calls return the
     * cached formatter unchanged.
     */
    private fun obtainSimpleDateFormatForDate(fields: String?): SimpleDateFormat? {
        var fmt = dateFormat
        if (fmt == null) {
            return try {
                var format = "yyyy-MM-dd"
                when (fields) {
                    "year" -> {
                        format = "yyyy"
                    }
                    "month" -> {
                        format = "yyyy-MM"
                    }
                    "day" -> {
                        format = "yyyy-MM-dd"
                    }
                }
                fmt = SimpleDateFormat(format, Locale.getDefault())
                dateFormat = fmt
                fmt
            } catch (e: Exception) {
                return null
            }
        }
        return fmt
    }

    /**
     * The defaults 1900-1-1 and 2121-12-31 apply when start or end is unset, and conflicting
     * bounds (start after end) are both discarded.
     */
    open fun whenDateSelectClick() {
        val valueStr: String? = this.value?.asString()

        var startStr: String? = this.start
        var endStr: String? = this.end

        if (startStr == null) startStr = "1900-1-1"
        if (endStr == null) endStr = "2121-12-31"

        val fmt = obtainSimpleDateFormatForDate(this.fields)

        if (fmt != null) {
            var startTime: Date? = try {
                fmt.parse(startStr)
            } catch (e: Exception) {
                null
            }

            var endTime: Date? = try {
                fmt.parse(endStr)
            } catch (e: Exception) {
                null
            }

            if (startTime != null && endTime != null && startTime.time > endTime.time) {
                // set both of them to null if conflict
                startTime = null
                endTime = null
            }

            var startYear = 1900
            // Calendar months are zero-based, so the fallbacks 0 and 11 mean January and December,
            // and every month gets +1 before showDateSelector.
            var startMonth = 0
            var startDay = 1
            if (startTime != null) {
                val startCal = Calendar.getInstance()
                startCal.timeInMillis = startTime.time
                startYear = startCal.get(Calendar.YEAR)
                startMonth = startCal.get(Calendar.MONTH)
                startDay = startCal.get(Calendar.DATE)
            }

            var endYear = 2121
            var endMonth = 11
            var endDay = 31
            if (endTime != null) {
                val endCal = Calendar.getInstance()
                endCal.timeInMillis = endTime.time
                endYear = endCal.get(Calendar.YEAR)
                endMonth = endCal.get(Calendar.MONTH)
                endDay = endCal.get(Calendar.DATE)
            }

            var valueTime = if (valueStr == null) {
                null
            } else {
                try {
                    fmt.parse(valueStr)
                } catch (e: Exception) {
                    null
                }
            }

            // As with time, a missing or unparsable value starts at today's date, and a parsed one
            // is clamped. Example: with fields day and bounds that include it, value 2020-03-05
            // gives current year 2020, month 3, day 5.
            val valueCal = Calendar.getInstance()

            if (valueTime != null) {
                if (startTime != null && valueTime.time < startTime.time) {
                    valueTime.time = startTime.time
                } else if (endTime != null && valueTime.time > endTime.time) {
                    valueTime.time = endTime.time
                }
                valueCal.timeInMillis = valueTime.time
            }

            val targetValueYear = valueCal.get(Calendar.YEAR)
            val targetValueMonth: Int = valueCal.get(Calendar.MONTH)
            val targetValueDay = valueCal.get(Calendar.DATE)

            // A null fields is reported as "day", matching the yyyy-MM-dd pattern used in that
            // case.
            showDateSelector(fields ?: "day",
                    startYear, startMonth + 1, startDay,
                    endYear, endMonth + 1, endDay,
                    targetValueYear,
                    targetValueMonth + 1,
                    targetValueDay
            )

        }
    }

    /**
     * Copies value as a list of strings; with no value the region picker gets an empty list.
     */
    open fun whenRegionSelectClick() {
        val valueArray = this.value?.asArray()
        val valueResultList = ArrayList<String>()
        if (valueArray != null) {
            for (index in 0 until valueArray.size()) {
                valueResultList.add(valueArray.getString(index))
            }
        }
        showRegionSelector(valueResultList)
    }

    /**
     * Without rangeKey each element is read as a string. With it, each element is read as a map
     * and its rangeKey entry is the label. Example: [{"name":"A"},{"name":"B"}] with key "name"
     * gives ["A", "B"].
     */
    fun convertArrayToStringList(range: ReadableArray, rangeKey: String?): List<String> {
        val result = ArrayList<String>()
        for (index in 0 until range.size()) {
            result.add(getStringFromArray(range, index, rangeKey))
        }

        return result
    }

    fun getStringFromArray(range: ReadableArray, index: Int, key: String?): String {
        return if (key == null) {
            range.getString(index)
        } else {
            range.getMap(index).getString(key)
        }
    }

    /**
     * Both fields null means the props were rejected; otherwise both lists have one entry per
     * column.
     */
    class MultiData(var indexs: List<Int>?, var content: List<List<String>>?)

    companion object
}
