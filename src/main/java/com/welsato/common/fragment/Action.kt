/*
 * Describes how a fragment should be shown and carries that description across a Parcel: a
 * container view id, a transition, four animation resource ids and a packed int of option bits.
 * Each new instance copies mutable companion defaults, and the nested ActionConfig can write its
 * own values back into those defaults, so Actions built later start from them. Boolean options are
 * each backed by a flag delegate given its own single-bit mask. Most accessors first call
 * PatchProxy.proxy with their arguments and a numeric id; when the result reports isSupported,
 * that result is returned (or the call ends) and the normal body is skipped.
 */
package com.welsato.common.fragment

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Field initializers read the companion defaults at construction time, so changing a default
 * affects only Actions built afterwards.
 */
public open class Action public constructor() : Parcelable {

  /**
   * Runs the no-arg constructor first so every field holds its default, then overwrites the seven
   * parceled ints in the order writeToParcel wrote them.
   */
  public constructor(s: Parcel) : this() {
    readFromParcel(s)
  }

  public var contentId: Int = defaultContentId

  public var transit: Int = defaultTransit

  public var animateEnterId: Int = defaultAnimEnter

  public var animateExitId: Int = defaultAnimExit

  public var animatePopEnterId: Int = defaultAnimPopEnter

  public var animatePopExitId: Int = defaultAnimPopExit

  /**
   * Packed option bits; internal so ActionConfig can copy it into defaultAction. Besides the six
   * ints above, it is the only state written to a Parcel.
   */
  internal var action: Int = defaultAction

  /**
   * The eight flag delegates get masks 16, 32, 4, 8, 256, 1, 2 and 128, each a different single
   * bit, so no two flags share a mask.
   */
  private val disableAnimateDelegate = ActionFlagDelegate(this, 16)

  public var disableAnimate: Boolean
    get() {
      // When the proxy result is supported, its value is cast to Boolean and returned without
      // consulting the delegate; the cast throws if that value is not a Boolean.
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1243)
      if (result.isSupported) {
        return result.result as Boolean
      } else {
        return disableAnimateDelegate.getValue(this, ::disableAnimate)
      }
    }
    set(value) {
      // The Boolean goes to the proxy as a Byte, 1 for true and 0 for false; a supported result
      // means the delegate is never written.
      if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1254).isSupported) {
        return
      } else {
        disableAnimateDelegate.setValue(this, ::disableAnimate, value)
      }
    }

  private val hidePreviousDelegate = ActionFlagDelegate(this, 32)

  public var hidePrevious: Boolean
    get() {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1255)
      if (result.isSupported) {
        return result.result as Boolean
      } else {
        return hidePreviousDelegate.getValue(this, ::hidePrevious)
      }
    }
    set(value) {
      if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1242).isSupported) {
        return
      } else {
        hidePreviousDelegate.setValue(this, ::hidePrevious, value)
      }
    }

  /**
   * As with every flag here, the getter and setter pass different proxy ids, so reading and
   * writing can be intercepted separately.
   */
  private val replaceDelegate = ActionFlagDelegate(this, 4)

  public var replace: Boolean
    get() {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1251)
      if (result.isSupported) {
        return result.result as Boolean
      } else {
        return replaceDelegate.getValue(this, ::replace)
      }
    }
    set(value) {
      if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1252).isSupported) {
        return
      } else {
        replaceDelegate.setValue(this, ::replace, value)
      }
    }

  private val requireStateDelegate = ActionFlagDelegate(this, 8)

  public var requireState: Boolean
    get() {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1256)
      if (result.isSupported) {
        return result.result as Boolean
      } else {
        return requireStateDelegate.getValue(this, ::requireState)
      }
    }
    set(value) {
      if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1249).isSupported) {
        return
      } else {
        requireStateDelegate.setValue(this, ::requireState, value)
      }
    }

  private val allowEraseStateDelegate = ActionFlagDelegate(this, 256)

  public var allowEraseState: Boolean
    get() {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1245)
      if (result.isSupported) {
        return result.result as Boolean
      } else {
        return allowEraseStateDelegate.getValue(this, ::allowEraseState)
      }
    }
    set(value) {
      if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1246).isSupported) {
        return
      } else {
        allowEraseStateDelegate.setValue(this, ::allowEraseState, value)
      }
    }

  private val backStackDelegate = ActionFlagDelegate(this, 1)

  public var backStack: Boolean
    get() {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1247)
      if (result.isSupported) {
        return result.result as Boolean
      } else {
        return backStackDelegate.getValue(this, ::backStack)
      }
    }
    set(value) {
      if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1244).isSupported) {
        return
      } else {
        backStackDelegate.setValue(this, ::backStack, value)
      }
    }

  private val backStackWhenAddDelegate = ActionFlagDelegate(this, 2)

  public var backStackWhenAdd: Boolean
    get() {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1248)
      if (result.isSupported) {
        return result.result as Boolean
      } else {
        return backStackWhenAddDelegate.getValue(this, ::backStackWhenAdd)
      }
    }
    set(value) {
      if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1240).isSupported) {
        return
      } else {
        backStackWhenAddDelegate.setValue(this, ::backStackWhenAdd, value)
      }
    }

  private val checkFragmentExecutingDelegate = ActionFlagDelegate(this, 128)

  public var checkFragmentExecuting: Boolean
    get() {
      val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1250)
      if (result.isSupported) {
        return result.result as Boolean
      } else {
        return checkFragmentExecutingDelegate.getValue(this, ::checkFragmentExecuting)
      }
    }
    set(value) {
      if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1239).isSupported) {
        return
      } else {
        checkFragmentExecutingDelegate.setValue(this, ::checkFragmentExecuting, value)
      }
    }

  /**
   * Reads the seven ints in exactly the order writeToParcel writes them; reordering either side
   * would shift every later field into the wrong property.
   */
  public open fun readFromParcel(s: Parcel) {
    if (PatchProxy.proxy(arrayOf<Any>(s), this, changeQuickRedirect, false, 1241).isSupported) {
      return
    } else {
      contentId = s.readInt()
      transit = s.readInt()
      animateEnterId = s.readInt()
      animateExitId = s.readInt()
      animatePopEnterId = s.readInt()
      animatePopExitId = s.readInt()
      action = s.readInt()
    }
  }

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    if (PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 1253).isSupported) {
      return
    } else {
      // Only these seven ints are written, so ActionConfig's four extra fields do not cross the
      // Parcel. Example: an action of 0x40000003 is written as 0x00000003 and comes back as 3.
      dest.writeInt(contentId)
      dest.writeInt(transit)
      dest.writeInt(animateEnterId)
      dest.writeInt(animateExitId)
      dest.writeInt(animatePopEnterId)
      dest.writeInt(animatePopExitId)
      // Bit 30 of the action flags is cleared before writing.
      dest.writeInt(action and 0xBFFFFFFF.toInt())
    }
  }

  /**
   * Zero means the parcel holds no special objects such as file descriptors.
   */
  public override fun describeContents(): Int {
    return 0
  }

  /**
   * Sets only the enter and exit animations; the pop animations keep their current values. Returns
   * this so calls can chain.
   */
  public fun setAnimate(enter: Int, exit: Int): Action {
    animateEnterId = enter
    animateExitId = exit
    return this
  }

  /**
   * Sets all four animation ids at once and returns this for chaining.
   */
  public fun setAnimate(enter: Int, exit: Int, popEnter: Int, popExit: Int): Action {
    animateEnterId = enter
    animateExitId = exit
    animatePopEnterId = popEnter
    animatePopExitId = popExit
    return this
  }

  /**
   * Shared mutable state for every Action: the proxy hooks and the defaults that new instances
   * copy.
   */
  public companion object {
    /**
     * Hook passed to PatchProxy by instance members; it starts as null.
     */
    @JvmField()
    public var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Used by the companion's own property accessors, while creatorChangeQuickRedirect is used by
     * CREATOR, so each scope has a separate hook.
     */
    @JvmField()
    public var companionChangeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField()
    public var creatorChangeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField()
    public var defaultAction: Int = 50

    @JvmField()
    public var defaultTransit: Int = 0

    /**
     * android.R.id.content is the platform id of the activity's root content view, so by default
     * contentId names that view.
     */
    @JvmField()
    public var defaultContentId: Int = android.R.id.content

    @JvmField()
    public var defaultAnimEnter: Int = 0

    @JvmField()
    public var defaultAnimExit: Int = 0

    @JvmField()
    public var defaultAnimPopEnter: Int = 0

    @JvmField()
    public var defaultAnimPopExit: Int = 0

    /**
     * Seeds ActionConfig.associateWithActivity and is overwritten by applyToDefault; both
     * accessors pass through companionChangeQuickRedirect.
     */
    public var defaultAssociateWithActivity: Boolean = true
      get() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, companionChangeQuickRedirect, false, 1238)
        if (result.isSupported) {
          return result.result as Boolean
        } else {
          return field
        }
      }
      set(value) {
        if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, companionChangeQuickRedirect, false, 1234).isSupported) {
          return
        } else {
          field = value
        }
      }

    public var defaultIgnoreOwnerFinishing: Boolean = true
      get() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, companionChangeQuickRedirect, false, 1233)
        if (result.isSupported) {
          return result.result as Boolean
        } else {
          return field
        }
      }
      set(value) {
        if (PatchProxy.proxy(arrayOf<Any>((if (value) 1 else 0).toByte()), this, companionChangeQuickRedirect, false, 1231).isSupported) {
          return
        } else {
          field = value
        }
      }

    /**
     * The setter is private, so applyToDefault cannot change it; ActionConfig only reads it as the
     * starting retryDelay. A supported proxy result is cast to Long.
     */
    public var defaultRetryDelay: Long = 10L
      get() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, companionChangeQuickRedirect, false, 1236)
        if (result.isSupported) {
          return result.result as Long
        } else {
          return field
        }
      }
      private set

    /**
     * Also has a private setter; its value of 3 seeds ActionConfig.retryTimes.
     */
    public var defaultRetryTimes: Int = 3
      get() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, companionChangeQuickRedirect, false, 1232)
        if (result.isSupported) {
          return result.result as Int
        } else {
          return field
        }
      }
      private set

    /**
     * createFromParcel builds through Action(parcel), so unless the proxy supplies a result, it
     * returns a plain Action even when an ActionConfig was written.
     */
    @JvmField()
    public val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
      public override fun createFromParcel(parcel: Parcel): Action {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(parcel), this, creatorChangeQuickRedirect, false, 1230)
        if (result.isSupported) {
          return result.result as Action
        } else {
          return Action(parcel)
        }
      }

      // Returns an array of nulls of the requested size; a size of 0 gives an empty array.
      public override fun newArray(size: Int): Array<Action?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * An Action with four extra settings; their starting values are snapshots of the companion
   * defaults taken when the config is constructed.
   */
  public class ActionConfig : Action() {
    public var associateWithActivity: Boolean = Action.defaultAssociateWithActivity

    public var ignoreWhenFinished: Boolean = Action.defaultIgnoreOwnerFinishing

    public var retryTimes: Int = Action.defaultRetryTimes

    public var retryDelay: Long = Action.defaultRetryDelay

    /**
     * Copies this config's seven Action ints and two booleans into the companion defaults, so
     * every Action built afterwards starts from them while existing Actions keep their values.
     * retryTimes and retryDelay are not copied.
     */
    internal fun applyToDefault() {
      // Here changeQuickRedirect resolves to ActionConfig's own companion field rather than
      // Action's, because the nested class's companion is the nearer scope.
      if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 1229).isSupported) {
        return
      } else {
        Action.defaultAction = action
        Action.defaultTransit = transit
        Action.defaultContentId = contentId
        Action.defaultAnimEnter = animateEnterId
        Action.defaultAnimExit = animateExitId
        Action.defaultAnimPopEnter = animatePopEnterId
        Action.defaultAnimPopExit = animatePopExitId
        Action.defaultAssociateWithActivity = associateWithActivity
        Action.defaultIgnoreOwnerFinishing = ignoreWhenFinished
      }
    }

    /**
     * A separate hook for ActionConfig members; inside this class it shadows
     * Action.changeQuickRedirect.
     */
    public companion object {
      @JvmField()
      public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }
}
