/*
 * A search box with a result list: it inflates its layout, wires the clear and cancel buttons, and
 * pops up the keyboard shortly after it is built. Text changes reach the caller through
 * setSearchTextListener, which checks the trimmed text 500 ms after each edit. Results are shown
 * by SearchResultAdapter, whose row taps come back to onItemChildClick. Clear, cancel and add are
 * reported through the three callback fields, and each action is logged through trackCenter when
 * one is set.
 */
package com.welsato.parent.module.dictationtool.widget.searchview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation
import com.welsato.parent.module.dictationtool.DictationTrackLogger

/**
 * Views are inflated and bound in the constructor through init, so the lateinit fields can be used
 * as soon as the object exists.
 */
class DictationSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), OnItemChildClickListener {
    lateinit var editSearchInput: EditText

    lateinit var ivClear: ImageView

    lateinit var tvCanacel: TextView

    lateinit var searchResultRecycleView: RecyclerView

    val searchContext: Context = context

    var adapter = SearchResultAdapter(arrayListOf())

    //回调 点击add后 回传一个word
    var itemClickCallBack: (Model_AI_Dictation.Word) -> Unit = {}

    //点击搜索界面的cancel
    var btnCancelCallback: () -> Unit = {}

    //点击搜索界面的clear
    var btnClearCallback: () -> Unit = {}

    var trackCenter: DictationTrackLogger? = null

    /**
     * Adds a new watcher on each call, so calling it twice makes every edit search twice.
     */
    fun setSearchTextListener(onSearch: ((String) -> Unit)?) {
        editSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // handler is null while the view is not attached to a window, so edits made then
                // never trigger a search. Each edit posts its own runnable, and s is the live
                // Editable, so typing "a" then "b" within 500 ms runs two checks that both read
                // "ab".
                handler?.postDelayed({
                    val newText = s?.toString()?.trim() ?: ""
                    // Text of only spaces trims to empty, so it counts as cleared rather than
                    // searched.
                    if (newText.isNotEmpty()) {
                        onSearch?.invoke(newText)
                        trackCenter?.logCustomizationPageClick("word_search")
                        ivClear.visibility = View.VISIBLE
                    } else {
                        ivClear.visibility = View.GONE
                        // This branch also runs after the add, clear and cancel handlers blank the
                        // field, so btnClearCallback fires again about 500 ms later.
                        btnClearCallback.invoke()
                    }
                }, 500)
            }
        })
    }

    fun hideInputMethod() {
        val inputmanger =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputmanger.hideSoftInputFromWindow(editSearchInput.windowToken, 0)
    }

    fun showInputMethod() {
        //键盘弹出
        editSearchInput.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editSearchInput, InputMethodManager.SHOW_FORCED)
    }

    //item的点击事件
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, childView: View, position: Int) {
        // Looks up the row in this view's own adapter by position, not through the adapter
        // parameter.
        val item = this.adapter.data[position]
        //不存在才能添加
        if (!item.isExist) {
            // Blanking the field also starts the watcher's delayed empty-text branch.
            editSearchInput.setText("")
            ivClear.visibility = View.GONE
            trackCenter?.logCustomizationPageClick("word_add")
            searchResultRecycleView.visibility = View.GONE
            itemClickCallBack.invoke(item)
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.dictationtool_search_layout, this)
        editSearchInput = findViewById(R.id.et_search)
        ivClear = findViewById(R.id.iv_search_edit_clear)
        ivClear.visibility = View.GONE
        tvCanacel = findViewById(R.id.tv_edit_cancel)
        searchResultRecycleView = findViewById(R.id.searchRecyclerView)
        searchResultRecycleView.adapter = adapter

        ivClear.setOnClickListener {
            editSearchInput.setText("")
            trackCenter?.logCustomizationPageClick("search_delete")
            searchResultRecycleView.visibility = View.GONE
            btnClearCallback.invoke()
        }

        tvCanacel.setOnClickListener {
            editSearchInput.setText("")
            editSearchInput.clearFocus()
            hideInputMethod()
            ivClear.visibility = View.GONE
            // Posting delays the cancel callback until this click has finished clearing the field
            // and hiding the keyboard.
            editSearchInput.post {
                btnCancelCallback.invoke()
            }
            searchResultRecycleView.visibility = View.GONE
            trackCenter?.logCustomizationPageClick("search_cancel")
        }

        // Gives the view 300 ms before it asks for focus and the soft keyboard, so the keyboard
        // opens without a tap.
        editSearchInput.postDelayed({
            showInputMethod()}, 300)

        // Taps on each row's container view come from SearchResultAdapter's child click ids.
        adapter.setOnItemChildClickListener(this)
    }

    init {
        initView()
    }
}
