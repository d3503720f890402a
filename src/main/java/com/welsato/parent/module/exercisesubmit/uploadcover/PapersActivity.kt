/*
 * Lets the user pick a province from a dialog list and type a school name, then sends both texts
 * to the presenter for upload. Every text change and every province pick re-runs
 * updateSubmitButton, so the complete button is enabled only when both fields are filled. The
 * province list comes from a string array resource in initData and backs the dialog's adapter, and
 * a clicked row's position is read back from that list. The presenter answers through
 * showBookStatus on success or showUploadError on failure. Only source type 3 hands a result back
 * to the caller.
 */
package com.welsato.parent.module.exercisesubmit.uploadcover

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.homework.model.location.Province
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.list.decoration.DividerDecoration
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.log
import kotlinx.android.synthetic.main.exercisesubmit_activity_papers.*

class PapersActivity : BaseMVPParentActivity<SchoolBookUploadView, SchoolBookUploadPresenter>(), TextWatcher, View.OnClickListener, OnItemClickListener,
    SchoolBookUploadView {

    // These lateinit views are assigned in setupProvinceDialog, so the dialog must be set up
    // before any province click reaches them.
    private lateinit var provinceDialog: CustomerDialog
    private lateinit var provinceRecycleView: RecyclerView
    private lateinit var provinceAdapter: ProvinceAdapter

    /**
     * 3:怎么批改 4:问题卡
     */
    private var sourceType: Int = 0

    // Filled once in initData and handed to ProvinceAdapter, so a row position indexes straight
    // into it.
    private val provinces = ArrayList<Province>()

    override fun onCreatePresenter(): SchoolBookUploadPresenter {
        return newPresenter()
    }

    fun newPresenter() = SchoolBookUploadPresenter()

    override fun initViews() {
        super.initViews()
        setupToolbar()
        bindListeners()
        setupProvinceDialog()
    }

    override fun initData() {
        // A missing extra gives 0, which logs as "not_hit" and never sets an activity result.
        sourceType = intent.getIntExtra("extra_source_type", 0)
        val province = resources.getStringArray(R.array.exercisesubmit_provinces)
        for (x in province) {
            provinces.add(Province(x))
        }
    }

    private fun bindListeners() {
        et_school_name.addTextChangedListener(this)
        // Both the province row and the complete button are routed to onClick below.
        clickListeners(this, R.id.rl_province, R.id.fb_complete)
    }

    private fun setupToolbar() {
        toolbar?.activateNavigationBack(this)
        toolbar?.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_province -> showProvinceDialog()
            R.id.fb_complete -> submit()
        }
    }

    override fun getLayoutId() = R.layout.exercisesubmit_activity_papers

    // The dialog is closed before the label changes, and the button state is then re-checked
    // because the province half of its rule may now hold.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dismissProvinceDialog()
        val province = provinces[position]
        tv_province.text = province.name
        updateSubmitButton()
    }

    override fun afterTextChanged(s: Editable?) {
        updateSubmitButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun showBookStatus(status: Int) {
        logUploadSuccess()
        // The fourth argument is true for every source type except 3.
        ExerciseSubmitSuccessActivity.startNoBarcode(this, true, 0L, sourceType != 3, status)
        setResultAndFinish(true)
    }

    private fun logUploadSuccess() {
        val provinceText = tv_province.text.toString()
        val nameText = et_school_name.text.toString()
        val type = "no_barcode"
        val homework_type = "test_paper"
        val info = "$provinceText,$nameText"
        var source = ""
        // For example, sourceType 4 logs "question_card", while 0 or any other unlisted value logs
        // "not_hit".
        when (sourceType) {
            3 -> source = "how_check"
            4 -> source = "question_card"
            else -> source = "not_hit"
        }
        log("upload_success", this,
            "type" to type,
            "homework_type" to homework_type,
            "infor" to info,
            "source" to source
        )
    }

    override fun showUploadError() {
        showToast(NCAppContext.getAppContext().getString(R.string.exercisesubmit_upload_fail))
        // On failure the screen stays open, so the user can try again. For source type 3 it still
        // records a false result.
        setResultAndFinish(false)
    }

    private fun setResultAndFinish(result: Boolean) {
        // Both outcomes use RESULT_OK, and the caller must read the boolean "result" extra to tell
        // them apart. Only success closes the screen. If the screen was started with request code
        // -1, the caller gets no result.
        if (sourceType == 3) {
            val intent = Intent()
            intent.putExtra("result", result)
            setResult(Activity.RESULT_OK, intent)
            if (result) {
                finish()
            }
        }
    }

    private fun setupProvinceDialog() {
        val context: Context = this
        provinceDialog = CustomerDialog(context)
            .cancelable(true)
            .contentView(R.layout.exercisesubmit_dialog_provinces)
            .matchWidth()
            .anim(R.style.CommonAnimDialog)

        provinceRecycleView = provinceDialog.findViewById(R.id.rv_province)
        provinceAdapter = ProvinceAdapter(R.layout.exercisesubmit_item_province, provinces)
        provinceRecycleView.adapter = provinceAdapter
        provinceRecycleView.layoutManager = LinearLayoutManager(context)
        provinceRecycleView.addItemDecoration(DividerDecoration(context, 1))
        provinceAdapter.onItemClickListener = this
    }

    private fun showProvinceDialog() {
        provinceDialog.show()
    }

    private fun dismissProvinceDialog() {
        provinceDialog.dismiss()
    }

    private fun submit() {
        val provinceText = tv_province.text.toString()
        val nameText = et_school_name.text.toString()
        (presenter as SchoolBookUploadPresenter).uploadExerciseBook(provinceText, nameText)
    }

    private fun updateSubmitButton() {
        val provinceText = tv_province.text.toString()
        val nameText = et_school_name.text.toString()
        // The hint text counts as no selection, so a label still showing the placeholder keeps the
        // button disabled even though it is not empty.
        val districtState = provinceText.isNotEmpty() && provinceText != getString(
                R.string.exercisesubmit_select_district_hint)
        val schoolNameState = nameText.isNotEmpty()
        // For example, a chosen province with an empty name gives false && true, so the button is
        // disabled.
        fb_complete.isEnabled = schoolNameState && districtState
    }

    companion object {

        // requestCode -1 starts without waiting for a result
        fun start(activity: Activity, requestCode: Int, sourceType: Int) {
            val intent = Intent(activity, PapersActivity::class.java)
            intent.putExtra("extra_source_type", sourceType)
            if (-1 == requestCode) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }
}
