/*
 * Routes the app's logging through Timber with a numeric level threshold, a per-thread tag, and
 * optional per-level counting of tags. init chooses which Timber trees are planted and sets the
 * threshold in logLevel, and a remote template consumer can change that threshold later. tag()
 * stores an "H."-prefixed tag for the calling thread and returns the one shared TreeOfOutput. Its
 * lambda methods build the message only when the level passes, and its string methods count the
 * tag and forward to Timber's root tree. Any exception raised while forwarding goes to
 * handleException, which rethrows only in debug builds.
 */
package com.welsato.common.base.log

import android.content.Context
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.npth.template.TemplateConsumer
import com.welsato.common.base.npth.template.TemplateManager
import timber.log.Timber
import org.json.JSONObject

object HLogger {
  /**
   * Passed to every proxy check in the object's methods; when a check reports isSupported, its
   * result replaces the method body.
   */
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
  private const val VERBOSE_STR = "verbose"
  private const val DEBUG_STR = "debug"
  private const val INFO_STR = "info"
  private const val WARNING_STR = "warning"
  private const val ERROR_STR = "error"
  private const val WTF_STR = "wtf"
  private const val LOG_STR = "log"
  /**
   * Gives the keys of tagAnalysisMap and the order in which getTagAnalysisString prints its
   * sections.
   */
  private val levelList = arrayListOf(VERBOSE_STR, DEBUG_STR, INFO_STR, WARNING_STR, ERROR_STR, WTF_STR, LOG_STR)
  /**
   * Maps a level name to its own tag-to-count map; every read or write of the inner maps
   * synchronizes on this outer map.
   */
  private val tagAnalysisMap = HashMap<String, HashMap<String, Int>>()
  /**
   * Set by tag() and read by increaseTagCount. The value stays set after the log call, so a later
   * call on the same thread without tag() is counted under the previous tag.
   */
  private var explicitTag: ThreadLocal<String> = ThreadLocal<String>()
  /**
   * Off by default, in which case increaseTagCount returns before touching any map.
   */
  var enableTagAnalysis = false
  /**
   * Threshold compared with the priorities 2 to 6 used by isLoggableV through isLoggableE. With
   * the default 4, info passes (4 >= 4) but debug does not (3 < 4).
   */
  private var logLevel = 4
  private var logcatEnable = false
  /**
   * Fills in an empty inner map for each level, so the non-null lookups in increaseTagCount and
   * getTagAnalysisString always find one.
   */
  init {
    for (key in levelList) {
      tagAnalysisMap[key] = HashMap()
    }
  }

  /**
   * Picks one of three setups: debug builds get every output, performance builds get none, and any
   * other build writes through AlogTree at info level.
   */
  @JvmStatic
  fun init(context: Context) {
    if (PatchProxy.proxy(arrayOf(context), null, changeQuickRedirect, true, 660).isSupported) {
      return
    }
    // Removes the trees planted by an earlier init or enableLogcat, so calling init again does not
    // write each line twice.
    Timber.uprootAll()

    // init logger output
    when {
      NCAppContext.getInstance().isDebug || ChannelUtil.isDebugEnable(context) -> {
        // enable all output
        Timber.plant(AlogTree())
        Timber.plant(Timber.DebugTree())
        logcatEnable = true
        TemplateManager.registerTemplateConsumer(CLOUD_TEMPLATE_CONSUMER)
        // Every priority is at least Int.MIN_VALUE, so each gated level passes.
        logLevel = Int.MIN_VALUE
      }
      // No tree is planted here after uprootAll, and with Int.MAX_VALUE every level check fails.
      ChannelUtil.isPerformanceEnable(context) -> {
        // disable all output
        logLevel = Int.MAX_VALUE
      }
      else -> {
        Timber.plant(AlogTree())
        TemplateManager.registerTemplateConsumer(CLOUD_TEMPLATE_CONSUMER)
        logLevel = 4
      }
    }
  }

  /**
   * Prefixes the tag, so tag("Feed") gives "H.Feed". The tag is kept both for counting and in
   * Timber's own tag for the calling thread. Callers get the shared tree back, so the tag state
   * lives with the thread, not with the returned object.
   */
  @JvmStatic
  fun tag(tag: String): HLogTree {
    val result = PatchProxy.proxy(arrayOf(tag), null, changeQuickRedirect, true, 667)
    if (result.isSupported) {
      return result.result as HLogTree
    }
    val innerTag = "H.$tag"
    explicitTag.set(innerTag)
    Timber.tag(innerTag)
    return TREE_OF_OUTPUT
  }

  /**
   * Skips the proxy check and overrides whatever init or a template set. For example,
   * setLogLevel(6) lets only error through the level checks, while the ungated wtf and log methods
   * still forward.
   */
  @JvmStatic
  fun setLogLevel(level: Int) {
    logLevel = level
  }

  /**
   * The flag keeps DebugTree from being planted twice, which would repeat every logcat line.
   */
  @JvmStatic
  fun enableLogcat() {
    if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 662).isSupported) {
      return
    }
    if (!logcatEnable) {
      Timber.plant(Timber.DebugTree())
      logcatEnable = true
    }
  }

  /**
   * Counts one call under its level and the thread's current tag. For example, two info calls
   * tagged "H.Feed" leave the info map as {"H.Feed"=2}.
   */
  private fun increaseTagCount(level: String) {
    if (PatchProxy.proxy(arrayOf(level), this, changeQuickRedirect, false, 671).isSupported) {
      return
    }
    if (!enableTagAnalysis) {
      return
    }
    val innerTagMap = tagAnalysisMap[level]!!
    // When counting is enabled, the calling thread must have called tag() first, because this read
    // requires a non-null value.
    val tag = explicitTag.get()!!
    // The check and the increment run under one lock, so concurrent loggers do not lose counts.
    synchronized(tagAnalysisMap) {
      if (!innerTagMap.containsKey(tag)) {
        innerTagMap[tag] = 1
      } else {
        innerTagMap[tag] = innerTagMap[tag]!! + 1
      }
    }
  }

  /**
   * Registered with TemplateManager by init in the debug and default setups. It reacts to
   * templates named "set_log_level" by changing the shared logLevel.
   */
  private class CloudTemplateConsumer : TemplateConsumer() {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val templateName = "set_log_level"
    private val logLevelKey = "log_level"
    override fun getTemplateName(): String {
      return templateName
    }

    /**
     * Returns (true, "set log level success") only when the JSON has a "log_level" key, and
     * (false, "set log level failed") otherwise. The message is logged directly through Timber, so
     * it is not gated or counted here.
     */
    override fun handleTemplateMessage(template: JSONObject): Pair<Boolean, String> {
      val proxyResult = PatchProxy.proxy(arrayOf(template), this, changeQuickRedirect, false, 623)
      if (proxyResult.isSupported) {
        return proxyResult.result as Pair<Boolean, String>
      }
      var result = false
      Timber.tag("HLogger").i("handleTemplateMessage: $template")
      try {
        if (template.has(logLevelKey)) {
          // optInt yields 0 when the value is not numeric. So {"log_level":"abc"} sets the level
          // to 0, and every gated level then passes.
          logLevel = template.optInt(logLevelKey)
          Timber.tag("HLogger").i("handleTemplateMessage, set logLevel = $logLevel")
          result = true
        }
      } catch (e: Exception) {
        result = false
      }

      return result to if (result) "set log level success" else "set log level failed"
    }
  }

  /**
   * One instance is reused, and init registers this same object each time it takes a branch that
   * registers a consumer.
   */
  private val CLOUD_TEMPLATE_CONSUMER = CloudTemplateConsumer()

  /**
   * Empties each inner map but keeps the level keys, so later non-null lookups still succeed.
   */
  @JvmStatic
  fun clearTagAnalysis() {
    if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 656).isSupported) {
      return
    }
    synchronized(tagAnalysisMap) {
      for (map in tagAnalysisMap.values) {
        map.clear()
      }
    }
  }

  /**
   * Logs the report through Timber's root with tag "H.TagAnalysis", which skips the level check
   * and the counting in TreeOfOutput. The thread's explicitTag is left as "H.TagAnalysis"
   * afterwards.
   */
  @JvmStatic
  fun printTagAnalysis() {
    if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 661).isSupported) {
      return
    }
    tag("TagAnalysis")
    Timber.i(getTagAnalysisString(), *emptyArray<Any?>())
  }

  /**
   * Builds a snapshot under the lock, in levelList order. For example, with one debug count it
   * reads "TagAnalysisCount[\n\tverbose {\n\t},\n\tdebug {\n\t\tH.Feed, 3\n\t}, ... ]", and the
   * order of tags within a level follows HashMap iteration.
   */
  private fun getTagAnalysisString(): String {
    val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 666)
    if (result.isSupported) {
      return result.result as String
    }
    val buffer = StringBuilder("TagAnalysisCount[\n")
    synchronized(tagAnalysisMap) {
      for (level in levelList) {
        buffer.append("\t$level {\n")
        val map = tagAnalysisMap[level]!!
        for (entry in map.entries) {
          buffer.append("\t\t${entry.key}, ${entry.value}\n")
        }
        buffer.append("\t},\n")
      }
    }
    buffer.append("]")
    return buffer.toString()
  }

  // Tree whose messages are built lazily, only when the level is loggable.
  abstract class HLogTree : Timber.Tree() {

    /**
     * The lambda is invoked only after the level check passes, so building an expensive message
     * costs nothing when the level is filtered.
     */
    abstract fun v(msg: () -> String, vararg args: Any?)
    abstract fun d(msg: () -> String, vararg args: Any?)
    abstract fun i(msg: () -> String, vararg args: Any?)
    abstract fun w(msg: () -> String, vararg args: Any?)
    abstract fun e(msg: () -> String, vararg args: Any?)

    /**
     * Same contract as above, with an optional throwable passed through to the string overload.
     */
    abstract fun v(t: Throwable?, msg: () -> String, vararg args: Any?)
    abstract fun d(t: Throwable?, msg: () -> String, vararg args: Any?)
    abstract fun i(t: Throwable?, msg: () -> String, vararg args: Any?)
    abstract fun w(t: Throwable?, msg: () -> String, vararg args: Any?)
    abstract fun e(t: Throwable?, msg: () -> String, vararg args: Any?)

    // Trailing-lambda forms, as the callers write them: tag(...).d { "..." }, tag(...).e(t) { "..." }.
    fun v(msg: () -> String) = v(msg, *emptyArray<Any?>())
    /**
     * Spreading an empty array selects the abstract vararg overload, where args.isNotEmpty() is
     * false.
     */
    fun d(msg: () -> String) = d(msg, *emptyArray<Any?>())
    fun i(msg: () -> String) = i(msg, *emptyArray<Any?>())
    fun w(msg: () -> String) = w(msg, *emptyArray<Any?>())
    fun e(msg: () -> String) = e(msg, *emptyArray<Any?>())
    fun v(t: Throwable?, msg: () -> String) = v(t, msg, *emptyArray<Any?>())
    fun d(t: Throwable?, msg: () -> String) = d(t, msg, *emptyArray<Any?>())
    fun i(t: Throwable?, msg: () -> String) = i(t, msg, *emptyArray<Any?>())
    fun w(t: Throwable?, msg: () -> String) = w(t, msg, *emptyArray<Any?>())
    fun e(t: Throwable?, msg: () -> String) = e(t, msg, *emptyArray<Any?>())
  }

  /**
   * For example, with logLevel 4 a debug priority of 3 gives false, and an error priority of 6
   * gives true.
   */
  private fun isLoggable(priority: Int): Boolean {
    return priority >= logLevel
  }

  /**
   * Each isLoggable helper from V to E checks a fixed priority from 2 to 6 against logLevel,
   * unless its proxy check supplies the answer.
   */
  private fun isLoggableV(): Boolean {
    val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 664)
    if (result.isSupported) {
      return result.result as Boolean
    }
    return isLoggable(2)
  }

  private fun isLoggableD(): Boolean {
    val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 657)
    if (result.isSupported) {
      return result.result as Boolean
    }
    return isLoggable(3)
  }

  private fun isLoggableI(): Boolean {
    val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 673)
    if (result.isSupported) {
      return result.result as Boolean
    }
    return isLoggable(4)
  }

  private fun isLoggableW(): Boolean {
    val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 668)
    if (result.isSupported) {
      return result.result as Boolean
    }
    return isLoggable(5)
  }

  private fun isLoggableE(): Boolean {
    val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 659)
    if (result.isSupported) {
      return result.result as Boolean
    }
    return isLoggable(6)
  }

  /**
   * Reports to ExceptionMonitor first. Debug builds then rethrow, so the failure surfaces at the
   * log call site. Other builds log the exception through Timber's root tree with tag "HLogger",
   * which is neither gated nor counted.
   */
  private fun handleException(e: Exception, msg: String?) {
    if (PatchProxy.proxy(arrayOf(e, msg), this, changeQuickRedirect, false, 665).isSupported) {
      return
    }
    ExceptionMonitor.ensureNotReachHere(e, msg)
    if (NCAppContext.getInstance().isDebug) {
      throw e
    } else {
      Timber.tag("HLogger").e(e)
    }
  }

  /**
   * Only handed out by tag() and never planted in Timber by the code shown, so its output always
   * goes through Timber.asTree() to the planted trees.
   */
  private class TreeOfOutput : HLogTree() {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun v(msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(msg, args), this, changeQuickRedirect, false, 627).isSupported) {
        return
      }
      if (isLoggableV()) {
        // Both branches reach the string overload, which checks the level again and counts the
        // tag.
        if (args.isNotEmpty()) v(msg(), *args) else v(msg())
      }
    }

    override fun d(msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(msg, args), this, changeQuickRedirect, false, 646).isSupported) {
        return
      }
      if (isLoggableD()) {
        if (args.isNotEmpty()) d(msg(), *args) else d(msg())
      }
    }

    override fun i(msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(msg, args), this, changeQuickRedirect, false, 625).isSupported) {
        return
      }
      if (isLoggableI()) {
        if (args.isNotEmpty()) i(msg(), *args) else i(msg())
      }
    }

    override fun w(msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(msg, args), this, changeQuickRedirect, false, 636).isSupported) {
        return
      }
      if (isLoggableW()) {
        if (args.isNotEmpty()) w(msg(), *args) else w(msg())
      }
    }

    override fun e(msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(msg, args), this, changeQuickRedirect, false, 633).isSupported) {
        return
      }
      if (isLoggableE()) {
        if (args.isNotEmpty()) e(msg(), *args) else e(msg())
      }
    }

    override fun v(t: Throwable?, msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, msg, args), this, changeQuickRedirect, false, 650).isSupported) {
        return
      }
      if (isLoggableV()) {
        if (args.isNotEmpty()) v(t, msg(), *args) else v(t, msg())
      }
    }

    override fun d(t: Throwable?, msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, msg, args), this, changeQuickRedirect, false, 640).isSupported) {
        return
      }
      if (isLoggableD()) {
        if (args.isNotEmpty()) d(t, msg(), *args) else d(t, msg())
      }
    }

    override fun i(t: Throwable?, msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, msg, args), this, changeQuickRedirect, false, 654).isSupported) {
        return
      }
      if (isLoggableI()) {
        if (args.isNotEmpty()) i(t, msg(), *args) else i(t, msg())
      }
    }

    override fun w(t: Throwable?, msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, msg, args), this, changeQuickRedirect, false, 629).isSupported) {
        return
      }
      if (isLoggableW()) {
        if (args.isNotEmpty()) w(t, msg(), *args) else w(t, msg())
      }
    }

    override fun e(t: Throwable?, msg: () -> String, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, msg, args), this, changeQuickRedirect, false, 634).isSupported) {
        return
      }
      if (isLoggableE()) {
        if (args.isNotEmpty()) e(t, msg(), *args) else e(t, msg())
      }
    }

    /**
     * Counts the call before forwarding, so a call whose forwarding throws is still counted.
     * Timber's root dispatches to every planted tree and uses the tag set by tag().
     */
    override fun v(message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(message, args), this, changeQuickRedirect, false, 651).isSupported) {
        return
      }
      if (isLoggableV()) {
        increaseTagCount(VERBOSE_STR)
        try { Timber.asTree().v(message, *args) } catch (e: Exception) { handleException(e, message) }
      }
    }

    override fun v(t: Throwable?, message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, message, args), this, changeQuickRedirect, false, 637).isSupported) {
        return
      }
      if (isLoggableV()) {
        increaseTagCount(VERBOSE_STR)
        try { Timber.asTree().v(t, message, *args) } catch (e: Exception) { handleException(e, message) }
      }
    }

    /**
     * There is no message here, so handleException receives "" instead.
     */
    override fun v(t: Throwable?) {
      if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 630).isSupported) {
        return
      }
      if (isLoggableV()) {
        increaseTagCount(VERBOSE_STR)
        try { Timber.asTree().v(t) } catch (e: Exception) { handleException(e, "") }
      }
    }

    override fun d(message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(message, args), this, changeQuickRedirect, false, 631).isSupported) {
        return
      }
      if (isLoggableD()) {
        increaseTagCount(DEBUG_STR)
        try { Timber.asTree().d(message, *args) } catch (e: Exception) {
          handleException(e, message)
        }
      }
    }

    override fun d(t: Throwable?, message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, message, args), this, changeQuickRedirect, false, 628).isSupported) {
        return
      }
      if (isLoggableD()) {
        increaseTagCount(DEBUG_STR)
        try { Timber.asTree().d(t, message, *args) } catch (e: Exception) { handleException(e, message) }
      }
    }

    override fun d(t: Throwable?) {
      if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 652).isSupported) {
        return
      }
      if (isLoggableD()) {
        increaseTagCount(DEBUG_STR)
        try { Timber.asTree().d(t) } catch (e: Exception) { handleException(e, "") }
      }
    }

    override fun i(message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(message, args), this, changeQuickRedirect, false, 641).isSupported) {
        return
      }
      if (isLoggableI()) {
        increaseTagCount(INFO_STR)
        try { Timber.asTree().i(message, *args) } catch (e: Exception) { handleException(e, message) }
      }
    }

    override fun i(t: Throwable?, message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, message, args), this, changeQuickRedirect, false, 638).isSupported) {
        return
      }
      if (isLoggableI()) {
        increaseTagCount(INFO_STR)
        try { Timber.asTree().i(t, message, *args) } catch (e: Exception) { handleException(e, message) }
      }
    }

    override fun i(t: Throwable?) {
      if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 647).isSupported) {
        return
      }
      if (isLoggableI()) {
        increaseTagCount(INFO_STR)
        try { Timber.asTree().i(t) } catch (e: Exception) { handleException(e, "") }
      }
    }

    override fun w(message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(message, args), this, changeQuickRedirect, false, 632).isSupported) {
        return
      }
      if (isLoggableW()) {
        increaseTagCount(WARNING_STR)
        try { Timber.asTree().w(message, *args) } catch (e: Exception) { handleException(e, message) }
      }
    }

    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, message, args), this, changeQuickRedirect, false, 653).isSupported) {
        return
      }
      if (isLoggableW()) {
        increaseTagCount(WARNING_STR)
        try { Timber.asTree().w(t, message, *args) } catch (e: Exception) { handleException(e, message) }
      }
    }

    override fun w(t: Throwable?) {
      if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 639).isSupported) {
        return
      }
      if (isLoggableW()) {
        increaseTagCount(WARNING_STR)
        try { Timber.asTree().w(t) } catch (e: Exception) { handleException(e, "") }
      }
    }

    override fun e(message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(message, args), this, changeQuickRedirect, false, 648).isSupported) {
        return
      }
      if (isLoggableE()) {
        increaseTagCount(ERROR_STR)
        try { Timber.asTree().e(message, *args) } catch (e: Exception) {
          handleException(e, message)
        }
      }
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, message, args), this, changeQuickRedirect, false, 642).isSupported) {
        return
      }
      if (isLoggableE()) {
        increaseTagCount(ERROR_STR)
        try { Timber.asTree().e(t, message, *args) } catch (e: Exception) { handleException(e, message) }
      }
    }

    override fun e(t: Throwable?) {
      if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 644).isSupported) {
        return
      }
      if (isLoggableE()) {
        increaseTagCount(ERROR_STR)
        try { Timber.asTree().e(t) } catch (e: Exception) { handleException(e, "") }
      }
    }

    /**
     * Unlike v through e, wtf has no level check, so it is counted and forwarded even when
     * logLevel is Int.MAX_VALUE.
     */
    override fun wtf(message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(message, args), this, changeQuickRedirect, false, 626).isSupported) {
        return
      }
      increaseTagCount(WTF_STR)
      try { Timber.asTree().wtf(message, *args) } catch (e: Exception) { handleException(e, message) }
    }

    override fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(t, message, args), this, changeQuickRedirect, false, 655).isSupported) {
        return
      }
      increaseTagCount(WTF_STR)
      try { Timber.asTree().wtf(t, message, *args) } catch (e: Exception) { handleException(e, message) }
    }

    override fun wtf(t: Throwable?) {
      if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 649).isSupported) {
        return
      }
      increaseTagCount(WTF_STR)
      try { Timber.asTree().wtf(t) } catch (e: Exception) { handleException(e, "") }
    }

    /**
     * The priority is not compared with logLevel. Every call is counted under "log", so log(6,
     * "x") adds to the log count, not the error count.
     */
    override fun log(priority: Int, message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(priority, message, args), this, changeQuickRedirect, false, 645).isSupported) {
        return
      }
      increaseTagCount(LOG_STR)
      try { Timber.asTree().log(priority, message, *args) } catch (e: Exception) { handleException(e, message) }
    }

    override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
      if (PatchProxy.proxy(arrayOf(priority, t, message, args), this, changeQuickRedirect, false, 624).isSupported) {
        return
      }
      increaseTagCount(LOG_STR)
      try { Timber.asTree().log(priority, t, message, *args) } catch (e: Exception) { handleException(e, message) }
    }

    override fun log(priority: Int, t: Throwable?) {
      if (PatchProxy.proxy(arrayOf(priority, t), this, changeQuickRedirect, false, 635).isSupported) {
        return
      }
      increaseTagCount(LOG_STR)
      try { Timber.asTree().log(priority, t) } catch (e: Exception) { handleException(e, "") }
    }

    // All output is forwarded to the root tree, so this entry point must never be reached.
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
      // Reaching this method throws AssertionError directly, without going through
      // handleException, so it fails in release builds as well.
      if (PatchProxy.proxy(arrayOf(priority, tag, message, t), this, changeQuickRedirect, false, 643).isSupported) {
        return
      }
      throw AssertionError("Missing override for log method.")
    }
  }

  /**
   * One instance serves every thread, because the per-call tag lives in explicitTag and in Timber,
   * not in this object.
   */
  private val TREE_OF_OUTPUT = TreeOfOutput()
}
