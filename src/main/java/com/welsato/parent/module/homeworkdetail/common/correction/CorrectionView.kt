/*
 * Joins the inflation-complete listener, BaseParentView and CorrectionUpdater into one view type
 * that declares nothing itself.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import com.welsato.common.homework.correction.widget.CorrectItemContainerView
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface CorrectionView : CorrectItemContainerView.OnInflaterCorrectItemCompleteListener,
    BaseParentView, CorrectionUpdater
